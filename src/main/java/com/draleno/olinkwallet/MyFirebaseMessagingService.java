/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. The notification
 * payload and the data payload are handled independently, so a message carrying both posts two
 * notifications. Tapping any of them opens MainActivity, and the notification is removed after the
 * tap.
 */
package com.draleno.olinkwallet;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if the message contains a notification payload
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            showNotification(title, message);
        }

        // Check if the message contains a data payload
        if (remoteMessage.getData().size() > 0) {
            // A missing "title" or "body" key gives null, which is passed to the notification
            // unchanged.
            String title = remoteMessage.getData().getOrDefault("title", null);
            String message = remoteMessage.getData().getOrDefault("body", null);
            showNotification(title, message);
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are finished and it
        // comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12+ requires a mutability flag, and FLAG_IMMUTABLE provides it. FLAG_ONE_SHOT
        // lets the intent be sent only once, so each notification gets its own request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // On Android 8 and later the notification appears only if a channel with this ID exists.
        String channelId = "user_notifications";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.logo);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message); // expanded text
        notificationBuilder.setStyle(bigTextStyle);
        // The value 1 equals NotificationCompat.PRIORITY_HIGH; it applies only before Android 8,
        // since channels decide importance after that.
        notificationBuilder.setPriority(1); // high priority
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // IDs fall between 0 and 9999, so notifications usually appear separately; a repeated ID
        // replaces the earlier notification.
        int notificationId = new Random().nextInt(10000);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
