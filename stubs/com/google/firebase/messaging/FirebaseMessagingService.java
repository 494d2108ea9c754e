// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService: a started
// service whose start intent (action com.google.android.c2dm.intent.RECEIVE) carries a message in its extras;
// it hands that message to onMessageReceived. Deliver one with e.g.
// Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action, a new-token intent included, is ignored here, while the real service
        // passes a new token to onNewToken.
        if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
