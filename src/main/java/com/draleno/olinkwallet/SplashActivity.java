/*
 * Launch screen. It registers the two notification channels the app posts to, starts a ripple
 * animation on the logo, and hands the rest of startup to a SplashRunnable on a single-thread
 * executor, leaving the main thread free to animate. checkUserData and navigateNext are the later
 * steps. The first fetches the signed-in user's "users" document from the server and passes the
 * preferences to the completion listener. The second opens the passcode screen or the main screen
 * depending on "passcode_enabled", then finishes this activity. Neither is called from within this
 * class.
 */
package com.draleno.olinkwallet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;

import app.listeners.SplashRunnable;

import callbacks.UserDataListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.view.ViewCompat;

import ui.WindowInsetsListener;

import com.google.firebase.auth.FirebaseUser;


public class SplashActivity extends AppCompatActivity {
    public static int DEFAULT_FLAG;
    public InstallReferrerClient helper;
    public FirebaseAuth firebaseAuth;
    public ProgressBar progressBar;
    public FirebaseFirestore firestore;
    public String userId, userName, userEmail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        View rootView = findViewById(R.id.main);
        WindowInsetsListener listener = new WindowInsetsListener(24);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        helper = InstallReferrerClient.newBuilder(getApplicationContext()).build();


        // Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "user_notifications",
                    "User Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Notifications for user updates and messages");

            // The id "statement_channel" must match the one TransactionsActivity.showNotification
            // posts to. Creating a channel whose id already exists only updates its name and
            // description.
            NotificationChannel statementChannel = new NotificationChannel(
                    "statement_channel",
                    "Statement Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );
            statementChannel.setDescription("Notifications for statements");

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
                manager.createNotificationChannel(statementChannel);
            }
        }

        // Initialize Firebase Auth and Firestore
        firebaseAuth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // Initialize ProgressBar and ImageView
        progressBar = findViewById(R.id.progressBar);
        ImageView logoRipple = findViewById(R.id.logo_ripple);

        // Start Radar Animation
        Animation radarRipple = AnimationUtils.loadAnimation(this, R.anim.radar_ripple);
        logoRipple.setVisibility(View.VISIBLE);
        logoRipple.startAnimation(radarRipple);

        // Continue startup on a background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Calling shutdown right after execute lets the queued task run to completion and then
        // ends the thread; no further tasks can be submitted.
        executor.execute(new SplashRunnable(this, 0));
        executor.shutdown();
    }

    /**
     * With no signed-in user this only shows the progress bar, and nothing else happens.
     * Source.SERVER skips the local cache, so on an offline device the listener gets a failed task
     * instead of cached data.
     */
    public final void checkUserData(SharedPreferences preferences) {
        progressBar.setVisibility(View.VISIBLE);
        FirebaseUser user = firebaseAuth.getCurrentUser();

        if (user != null) {
            userId = user.getUid();

            firestore.collection("users").document(userId).get(Source.SERVER)
                    .addOnCompleteListener(new UserDataListener(3, this, preferences));
        }
    }

    /**
     * Both branches use the same fade transition. finish removes the splash from the back stack,
     * so pressing back on the next screen does not return here.
     */
    public final void navigateNext(SharedPreferences preferences){
        if (preferences.getBoolean("passcode_enabled", false) ){
            startActivity(new Intent(this, PasscodeActivity.class));
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
        finish();
    }
}
