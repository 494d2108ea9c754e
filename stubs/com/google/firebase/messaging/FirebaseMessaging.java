// Stands in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): one registration
// token per install, kept by Store.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    public static Store store = new Store();
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Completes before returning, with a token made locally by Store, whereas the real getToken
     * fetches one from the Firebase servers asynchronously.
     */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        try {
            source.setResult(blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public String blockingGetToken() {
        return store.getToken();
    }
}
