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

import g.h;

import helpers.ContextHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import r1.b0_2;

import ui.InsetsListener;

import w8.l_2;

import x8.e;

public class SplashActivity extends h {
    public ContextHelper helper;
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
        InsetsListener listener = new InsetsListener(24);
        b0_2.u(rootView, listener);
        helper = new ContextHelper();
        helper.mode = 0;
        helper.context = getApplicationContext();

        // Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "user_notifications",
                    "User Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Notifications for user updates and messages");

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
        executor.execute(new SplashRunnable(this, 0));
    }

    public final void checkUserData(SharedPreferences preferences) {
        progressBar.setVisibility(View.VISIBLE);
        l_2 user = firebaseAuth.f;

        if (user != null) {
            userId = ((e) user).b.a;

            firestore.a("users").i(userId).c(2)
                    .addOnCompleteListener(new UserDataListener(3, this, preferences));
        }
    }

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
