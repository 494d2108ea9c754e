/*
 * Sets up the sign-up form. After the edge-to-edge layout and insets listener are in place, it
 * finds the email, password and confirm-password fields and passes them, with this activity, to
 * the listener on the register button. Nothing is read from the fields here; the listener holds
 * the views themselves, so it sees whatever was typed when the button is clicked. firebaseAuth and
 * progressBar are public fields set before the listener is attached, so they are ready from the
 * first click.
 */
package com.draleno.olinkwallet;


import app.listeners.ProfileRegistrationListener;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;

import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ui.WindowInsetsListener;

public class RegistrationActivity extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_registration);
        View rootView = findViewById(R.id.main);
        WindowInsetsListener listener = new WindowInsetsListener(22);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);

        progressBar = findViewById(R.id.progressBar);
        // Initialize Firebase
        firebaseAuth = FirebaseAuth.getInstance();

        EditText emailEditText = findViewById(R.id.emailEditText);
        EditText passwordEditText = findViewById(R.id.passwordEditText);
        EditText confirmPasswordEditText = findViewById(R.id.confirmPasswordEditText);
        Button registerButton = findViewById(R.id.registerButton);

        registerButton.setOnClickListener(
                new ProfileRegistrationListener(this, emailEditText, passwordEditText, confirmPasswordEditText, 2));
    }
}
