/*
 * Displays the closed_message extra from the starting intent. It wires two buttons to
 * ClosedAccountClickListener: kind 0 for the appeal and kind 1 for the return to login.
 */
package com.draleno.olinkwallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.listeners.ClosedAccountClickListener;

/**
 * Shown instead of the home screen for a closed account: the closing message, a refused appeal and
 * the way back to login.
 */
public class ClosedAccountActivity extends AppCompatActivity {
    public FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closed_account);
        // auth is set before any listener is attached, so a click always finds it.
        auth = FirebaseAuth.getInstance();
        TextView messageText = findViewById(R.id.closedMessageText);
        // A missing extra gives null, which TextView shows as empty text.
        messageText.setText(getIntent().getStringExtra("closed_message"));
        findViewById(R.id.appealButton).setOnClickListener(new ClosedAccountClickListener(this, 0));
        findViewById(R.id.backToLoginButton).setOnClickListener(new ClosedAccountClickListener(this, 1));
    }
}
