// Stands in for Firebase Performance's com.google.firebase.perf.config.DeviceCacheManager: only the preferences
// field that the bundled set-context runnable (j0.d_2 kind 4) fills.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public class DeviceCacheManager {
    public SharedPreferences sharedPref;
}
