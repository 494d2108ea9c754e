// Stands in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfOkHttpClient: no network
// metrics are kept; the call is handed straight on to OkHttp.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    /**
     * No network trace is recorded, unlike the real wrapper, which times the call.
     */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
