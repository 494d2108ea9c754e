// Stands in for Firebase Storage's com.google.firebase.storage.internal.ActivityLifecycleListener: the registry of
// activity-scoped task listeners ("cookies"); only what the bundled listener-removal runnable (TaskRunnable kind 12)
// calls. This stand-in's UploadTask registers no activity-scoped listeners, so there is nothing to remove.
package com.google.firebase.storage.internal;

public class ActivityLifecycleListener {
    private static final ActivityLifecycleListener instance = new ActivityLifecycleListener();

    public static ActivityLifecycleListener getInstance() {
        return instance;
    }

    /**
     * Does nothing, where the real registry drops the cookie's stop callbacks.
     */
    public void removeCookie(Object cookie) {
    }
}
