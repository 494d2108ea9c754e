/*
 * Runs the screen where a signed-in user picks an individual or business card, chooses an account
 * to pay into, and attaches a proof-of-payment image. onCreate binds the views and reads the
 * country passed in the Intent. It then starts two server-only reads: the bank list for the
 * matching currency and the card fees. It also attaches a live listener on the user's document.
 * Clicks and query results go to listener classes that are each given this activity and an integer
 * code, and every field here is public. onBankSelected and onActivityResult store the chosen bank
 * and proof image in fields. Back navigation moves from the pending section to card selection
 * before it leaves the screen.
 */
package com.draleno.olinkwallet;


import app.listeners.ListQuerySuccessListener;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.draleno.olinkwallet.classes.Bank;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.listeners.PendingPaymentFailureListener;
import app.listeners.PaymentClickListener;
import app.listeners.PaymentStatusCallback;
import app.listeners.PaymentOptionClickListener;
import app.listeners.AccountDataListener;
import app.listeners.AppInfoFailureListener;

import app.history.BankSelectListener;
import app.history.BankAdapter;

import androidx.core.view.ViewCompat;

import tasks.UserRefreshListener;

import ui.WindowInsetsListener;

import com.google.firebase.auth.FirebaseUser;


/**
 * Serves as the BankSelectListener handed to BankAdapter, so tapping a bank in the list calls
 * onBankSelected here.
 */
public class PendingPaymentActivity extends AppCompatActivity implements BankSelectListener {

    public static final int DEFAULT_CODE = 0;

    public Button individualCardButton, businessCardButton, submitButton;

    public FirebaseAuth auth;

    public String userId, accountName;

    public BankAdapter bankAdapter;
    public RecyclerView banksRecycler;
    /**
     * This same list instance is given to BankAdapter, so it is final and must be changed in place
     * rather than replaced for the adapter to see new banks.
     */
    public final ArrayList<Bank> banks = new ArrayList<>();
    public ImageView copyButton, proofImage;
    public TextView selectedCardText, accountNumberText, feeText, accountNameText, accountNumberLabel, accountNameLabel, countryText, bankNameText,
            individualCardFeeText, businessCardFeeText;

    public String selectedCardType, cardFee, proofImageUrl, individualCardFee, businessCardFee;
    public String businessBirrFee, individualBirrFee, businessUsdtFee, individualUsdtFee;

    public ProgressBar progressBar;
    public LinearLayout uploadProofLayout, bankInfoLayout;
    public View rootView;

    public String bankName, ownerName, accountNumber;


    /**
     * Set only by onActivityResult for request 100 with RESULT_OK and a non-null Intent, so it
     * stays null until the user has picked an image.
     */
    public Uri proofUri;
    public FirebaseFirestore firestore;
    public String selectedBankSummary, userName;
    public com.google.firebase.storage.FirebaseStorage storage;
    public ProgressDialog progressDialog;

    /**
     * These four sections are switched by visibility; onBackPressed checks only pendingView.
     */
    public LinearLayout pendingView, submittedView, selectCardView, approvedView;


    /**
     * While the pending section is shown, back hides it and shows card selection instead of
     * closing the activity; in any other state the default back handling runs.
     */
    @Override
    public final void onBackPressed() {
        if (pendingView.getVisibility() == View.VISIBLE) {
            pendingView.setVisibility(View.GONE);
            selectCardView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_pending_payment);
        // Applies window insets through the shared WindowInsetsListener with code 18, which
        // edge-to-edge layout needs.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(18));
        countryText = findViewById(R.id.countryTXT);
        selectedCardText = findViewById(R.id.selectedCardTXT);
        individualCardFeeText = findViewById(R.id.individualCardFeeTXT);
        businessCardFeeText = findViewById(R.id.businessCardFeeTXT);
        feeText = findViewById(R.id.feeTXT);
        userName = getIntent().getStringExtra("userName");
        // The country extra decides the bank branch below; a missing extra leaves the text empty,
        // which takes the crypto branch.
        String country = getIntent().getStringExtra("country");
        countryText.setText(country);
        auth = FirebaseAuth.getInstance();
        // A signed-in user is required here, because getCurrentUser() returns null when nobody is
        // signed in and getUid() would then throw.
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        uploadProofLayout = findViewById(R.id.uploadProofLayout);
        submitButton = findViewById(R.id.buttonSubmitDeposit);
        proofImage = findViewById(R.id.proofImage);
        bankInfoLayout = findViewById(R.id.bankInfoLayout);
        accountNumberText = findViewById(R.id.textViewAccountNumber);
        accountNameText = findViewById(R.id.textViewAccountName);
        accountNameLabel = findViewById(R.id.textViewAccountNameTXT);
        accountNumberLabel = findViewById(R.id.textViewAccountNumberTXT);
        bankNameText = findViewById(R.id.textViewBankName);
        progressBar = findViewById(R.id.progressBar);
        pendingView = findViewById(R.id.pendingView);
        selectCardView = findViewById(R.id.selectCardView);
        submittedView = findViewById(R.id.submittedView);
        approvedView = findViewById(R.id.approvedView);
        copyButton = findViewById(R.id.copyAccountNumberButton);
        individualCardButton = findViewById(R.id.buttonGetIndividualCard);
        businessCardButton = findViewById(R.id.buttonGetBusinessCard);

        rootView = findViewById(android.R.id.content);

        firestore = FirebaseFirestore.getInstance();
        storage = com.google.firebase.storage.FirebaseStorage.getInstance();
        progressDialog = new ProgressDialog(this);
        // From Android 13 (TIRAMISU), posting notifications needs a runtime grant, so the grant is
        // requested here with code 1001 when it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1001);
                }
            }
        }

        // The same listener class handles both card buttons, told apart by codes 0 and 1, and also
        // the copy button with code 2.
        individualCardButton.setOnClickListener(new PaymentOptionClickListener(this, 0));
        businessCardButton.setOnClickListener(new PaymentOptionClickListener(this, 1));

        banksRecycler = findViewById(R.id.recyclerViewBanks);
        bankAdapter = new BankAdapter(banks, this);
        // Banks scroll horizontally in natural order (not reversed).
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        banksRecycler.setLayoutManager(layoutManager);
        banksRecycler.setAdapter(bankAdapter);

        // One PaymentClickListener class handles three views: code 0 for the upload area, 1 for
        // submit and 2 for the proof preview.
        uploadProofLayout.setOnClickListener(new PaymentClickListener(this, 0));

        submitButton.setOnClickListener(new PaymentClickListener(this, 1));

        proofImage.setOnClickListener(new PaymentClickListener(this, 2));

        copyButton.setOnClickListener(new PaymentOptionClickListener(this, 2));

        // Only the exact text "Ethiopia" loads banks with currency "Birr" and the name/account
        // labels; any other country loads "Crypto" entries and relabels the name row as the
        // network.
        if (countryText.getText().equals("Ethiopia")) {
            accountNameLabel.setText("Name: ");
            accountNumberLabel.setText("Account: ");
            accountNumberText.setTextSize(16);
            loadBanks("Birr");
        } else {
            accountNameLabel.setText("Network: ");
            accountNumberLabel.setText("");
            accountNumberText.setTextSize(14);
            loadBanks("Crypto");
        }

        // The fee read runs alongside the bank query, and their callbacks can arrive in either
        // order.
        loadCardFees();

        // A real-time snapshot listener, so PaymentStatusCallback receives every later change to
        // the user's document as well as the first read.
        firestore.collection("users").document(userId).addSnapshotListener(new PaymentStatusCallback(this));
    }

    /**
     * On every resume, re-checks the sign-in. A signed-out user gets a toast and the screen
     * closes; otherwise the user document is read once more and handed to UserRefreshListener with
     * code 2.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        // Re-check the signed-in user
        FirebaseUser currentUser = auth.getCurrentUser();
        if (currentUser != null) {
            // This local uid shadows the field and is taken from the current user at resume time.
            String userId = currentUser.getUid();

            // Refresh the user's Firestore data
            firestore.collection("users").document(userId).get().addOnCompleteListener(new UserRefreshListener(2, this, userId));
        } else {
            Toast.makeText(this, "Please log in first.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Request 100 returns the picked proof image. The URI is stored before decoding, so a failed
     * decode still keeps proofUri set, and only the preview is lost.
     */
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 100 && resultCode == RESULT_OK && data != null) {
            proofUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), proofUri);
                proofImage.setImageBitmap(bitmap);
            } catch (IOException | SecurityException e) {
                // An unreadable image only skips the preview.
                Toast.makeText(this, "Could not load image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);

        // Matches the request code used for the notification permission in onCreate.
        if (code == 1001) {
            if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {

            } else {

            }
        }
    }

    /**
     * Queries the banks whose currency field equals the argument ("Birr" or "Crypto").
     * Source.SERVER skips the local cache, so offline the query fails rather than returning stale
     * banks. Results go to ListQuerySuccessListener (code 8) and errors to
     * PendingPaymentFailureListener (code 1).
     */
    public final void loadBanks(String currency) {
        firestore.collection("banks").whereEqualTo("currency", currency).get(Source.SERVER)
                .addOnSuccessListener(new ListQuerySuccessListener(this, 8))
                .addOnFailureListener(new PendingPaymentFailureListener(this, 1));

    }

    /**
     * Reads the single appInfo/cardFees document from the server only. Success goes to
     * AccountDataListener and failure to AppInfoFailureListener, both with code 3.
     */
    public final void loadCardFees() {
        firestore.collection("appInfo").document("cardFees").get(Source.SERVER)
                .addOnSuccessListener(new AccountDataListener(this, 3))
                .addOnFailureListener(new AppInfoFailureListener(this, 3));
    }


    /**
     * Stores the chosen bank's name, owner and account number in fields and copies the account
     * number to the clipboard. It then builds a three-line summary and reveals the bank details
     * panel.
     */
    @Override
    public final void onBankSelected(Bank bank) {
        bankName = bank.getName();
        ownerName = bank.getOwnerName();
        accountNumber = bank.getAccountNumber();

        // Copy account number to clipboard
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Account Number", accountNumber);
        clipboard.setPrimaryClip(clip);
        // A duration of -1 is Snackbar.LENGTH_SHORT.
        com.google.android.material.snackbar.Snackbar.make(rootView, "Copied: " + bank.getAccountNumber(), -1).show();
        // For a bank named A, owned by B, with account 123, the summary is "Selected Bank: A",
        // then "Name: B", then "Account Number: 123", separated by newlines.
        selectedBankSummary = "Selected Bank: " + bank.getName() + "\n" +
                "Name: " + bank.getOwnerName() + "\n" +
                "Account Number: " + bank.getAccountNumber();

        // The details panel becomes visible only once a bank has been selected.
        bankInfoLayout.setVisibility(View.VISIBLE);
        accountNumberText.setText(bank.getAccountNumber());
        accountNameText.setText(bank.getOwnerName());
        bankNameText.setText(bank.getName());
    }


}
