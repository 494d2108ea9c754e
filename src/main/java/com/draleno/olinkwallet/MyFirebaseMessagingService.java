package com.draleno.olinkwallet;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.google.firebase.messaging.FirebaseMessagingService;

import f1.p_2;
import f1.r_2;

import gb.u_2;

import java.util.Random;

import u0.k_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * A message carrying both a notification payload and a data payload produces two
     * notifications.
     */
    @Override
    public final void onMessageReceived(u_2 remoteMessage) {
        // Check if the message contains a notification payload
        if (remoteMessage.i() != null) {
            String title = (String) remoteMessage.i().a;
            String message = (String) remoteMessage.i().b;
            showNotification(title, message);
        }

        // Check if the message contains a data payload
        if (((k_2) remoteMessage.f()).c > 0) {
            // A missing "title" or "body" key leaves that text null.
            String title = (String) ((k_2) remoteMessage.f()).getOrDefault("title", null);
            String message = (String) ((k_2) remoteMessage.f()).getOrDefault("body", null);
            showNotification(title, message);
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12+ requires a mutability flag, and FLAG_IMMUTABLE provides it. FLAG_ONE_SHOT
        // lets the intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // On Android 8+ a notification is shown only if a channel with this id exists.
        String channelId = "user_notifications";
        r_2 notificationBuilder = new r_2(this, channelId);
        notificationBuilder.s.icon = R.drawable.logo;
        notificationBuilder.d(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        notificationBuilder.e_2 = r_2.b(title);
        notificationBuilder.f = r_2.b(message);
        p_2 bigTextStyle = new p_2(3);
        bigTextStyle.c = r_2.b(message); // expanded text
        notificationBuilder.e(bigTextStyle);
        notificationBuilder.j = 1; // high priority
        notificationBuilder.c(true);
        notificationBuilder.g = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A random id in 0–9999 keeps notifications from replacing each other. If two ids happen
        // to match, the later one replaces the earlier.
        int notificationId = new Random().nextInt(10000);
        notificationManager.notify(notificationId, notificationBuilder.a());
    }
}
