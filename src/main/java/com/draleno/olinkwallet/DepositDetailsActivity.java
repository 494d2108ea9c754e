/*
 * Shows one deposit's details, all read from the launching Intent's extras, and counts down toward
 * the deposit's deadline. The remaining time comes from the "timestamp" and "countdownDuration"
 * (minutes) extras. When that time is positive, a DepositCountDownTimer is started and kept in
 * countdownTimer so onDestroy can cancel it. Taps on the proof image and the cancel button go to
 * ViewClickListener and ScreenActionClickListener, and each of them receives this activity. A
 * "Completed" or "Cancelled" status hides both the cancel button and the countdown text.
 */
package com.draleno.olinkwallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import clicks.ViewClickListener;

import com.bumptech.glide.Glide;
import app.listeners.ScreenActionClickListener;
import com.google.firebase.firestore.FirebaseFirestore;

import countdown.DepositCountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import ui.WindowInsetsListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.view.ViewCompat;

public class DepositDetailsActivity extends AppCompatActivity {

    public TextView totalAmountText;
    public TextView amountText, p2pPriceText, depositFeeText, statusText, timestampText, countdownText;
    public TextView  bankText, depositIdText;
    public ImageView proofImageView;
    public Button cancelButton;

    public FirebaseFirestore firestore;
    public String depositId;

    // CountDown
    public CountDownTimer countdownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_details);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(11));


        // Bind views
        amountText = findViewById(R.id.textViewDetailAmount);
        totalAmountText = findViewById(R.id.textViewDetailTotalAmount);
        bankText = findViewById(R.id.textViewDetailBank);
        p2pPriceText = findViewById(R.id.textViewDetailP2P);
        depositFeeText = findViewById(R.id.textViewDetailDepositFee);
        statusText = findViewById(R.id.textViewDetailStatus);
        timestampText = findViewById(R.id.textViewDetailTimestamp);
        countdownText = findViewById(R.id.textViewCountdown);
        depositIdText = findViewById(R.id.textViewDepositId);
        proofImageView = findViewById(R.id.imageViewDetailProof);
        cancelButton = findViewById(R.id.buttonCancelDeposit);

        firestore = FirebaseFirestore.getInstance();

        // Get data from Intent
        depositId = getIntent().getStringExtra("depositId");

        // Set data to views
        amountText.setText(getIntent().getStringExtra("amount"));
        // Only the total gets a "$" prefix; the other amount extras are shown exactly as passed.
        totalAmountText.setText("$"+getIntent().getStringExtra("depositTotalAmount"));
        bankText.setText(getIntent().getStringExtra("bank"));

        p2pPriceText.setText(getIntent().getStringExtra("p2pPrice"));
        depositFeeText.setText(getIntent().getStringExtra("depositFee"));
        // Shows the full configured duration in minutes, not the time left; a missing extra reads
        // as 0.
        countdownText.setText("Time remaining: "+getIntent().getLongExtra("countdownDuration", 0)+" minutes");
        statusText.setText(getIntent().getStringExtra("status"));
        depositIdText.setText("Deposit ID: "+depositId);

        // Format timestamp
        long timestamp = getIntent().getLongExtra("timestamp", 0);
        // The pattern gives an abbreviated month, two-digit day, four-digit year and 12-hour time
        // with AM/PM, using the device locale; a missing timestamp defaults to 0 and formats as
        // the epoch instant.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault());
        String formattedDate = sdf.format(new Date(timestamp));
        timestampText.setText("Date: "+formattedDate);

        String proofUrl = getIntent().getStringExtra("proofUrl");
        // Null and empty URLs both count as no proof, so the image view is removed from the layout
        // instead of left blank.
        if (proofUrl != null && !proofUrl.isEmpty()) {
            proofImageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(proofUrl)

                    .into(proofImageView);
        } else {
            proofImageView.setVisibility(View.GONE);
        }

        // Proof image click
        proofImageView.setOnClickListener(new ViewClickListener(this, 15));

        //Countdown.....
        long timestamp2 = getIntent().getLongExtra("timestamp", 0);
        // Minutes become milliseconds, then the time since the deposit's timestamp is subtracted.
        // Example: a duration of 30 gives 1,800,000 ms, and a deposit made 10 minutes ago has
        // 600,000 elapsed, which leaves 1,200,000 ms to count down. Past the deadline the result
        // is zero or negative.
        long countdownDurationMillis = getIntent().getLongExtra("countdownDuration",0) * 60 * 1000;
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - timestamp2;
        long remainingTime = countdownDurationMillis - elapsed;

        if (remainingTime > 0) {
            // start() returns the timer itself, so the stored reference is the running one that
            // onDestroy cancels.
            countdownTimer = new DepositCountDownTimer(this, remainingTime).start();
        } else {
            // No timer is created on this path, so countdownTimer stays null.
            countdownText.setText("Depositing...");
        }

        // Hide cancel button and countdown if already completed or cancelled
        if(getIntent().getStringExtra("status").equals("Completed") || getIntent().getStringExtra("status").equals("Cancelled")){
            // Hiding the text does not stop a timer started above; it keeps running until
            // onDestroy.
            cancelButton.setVisibility(View.GONE);
            countdownText.setVisibility(View.GONE);
        }

        // Cancel button
        cancelButton.setOnClickListener(new ScreenActionClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops pending ticks once the screen is gone; the null check covers the path where no
        // timer was started.
        if (countdownTimer != null) countdownTimer.cancel();
    }
}
