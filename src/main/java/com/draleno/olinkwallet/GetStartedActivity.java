package com.draleno.olinkwallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ui.WindowInsetsListener;

/**
 * Entry screen. The button opens login, and the subtitle shows any referral code stored earlier.
 */
public class GetStartedActivity extends AppCompatActivity {

    public TextView subtitleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_get_started);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(13));


        subtitleText = findViewById(R.id.subtitleText2);
        Button getStartedButton = findViewById(R.id.getStartedButton);

        // Setting OnClickListener for the Get Started button
        getStartedButton.setOnClickListener(v -> {
            // This screen is not finished, so Back from login returns here.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        });

        // Retrieve the referral code from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("ReferralPrefs", MODE_PRIVATE);
        // The null default separates "never stored" from a stored value. A stored empty string
        // shows as blank text, not as the fallback message.
        String referralId = sharedPreferences.getString("referral_code", null);

        // Show the referral code in the UI
        if (referralId != null) {
            // Display the referral code in a label or TextView
            subtitleText.setText(referralId);
        } else {
            // If no referral code is found
            subtitleText.setText("No pending referral stored");
        }
    }
}
