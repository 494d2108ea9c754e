/*
 * Runs a four-step flow for funding a card with crypto: duration and status, amount, wallet
 * payment details, then a confirmation summary. currentStep and showStep keep the StepView
 * indicator and the visible layout in step. onCreate binds the views, reads the card and user
 * details from the Intent, and reads the "depositCrypto" app-info document from the server.
 * Results go to listener objects built with this activity and an integer code. Choosing an entry
 * from the list of crypto banks stores its account number as the wallet address and copies it to
 * the clipboard. A picked gallery image is stored as proofUri.
 */
package com.draleno.olinkwallet;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import app.listeners.ListQuerySuccessListener;
import com.shuhart.stepview.StepView;
import com.draleno.olinkwallet.classes.Bank;

import base.BaseActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.CardCryptoDepositFailureListener;
import app.listeners.DepositStepClickListener;
import app.listeners.AccountDataListener;
import app.listeners.AppInfoFailureListener;
import app.listeners.AmountTextWatcher;

import app.history.BankSelectListener;
import app.history.BankAdapter;

import steps.CryptoStepClickListener;

/**
 * Implements BankSelectListener so that the BankAdapter built in onCreate can report the chosen
 * entry through onBankSelected.
 */
public class DepositCardCryptoActivity extends BaseActivity implements BankSelectListener  {
    /**
     * Index of the first step. onBackPressed exits only when currentStep is not greater than this
     * value.
     */
    public static final int INITIAL_STEP = 0;

    public EditText amountInput;
    public com.google.firebase.storage.FirebaseStorage storage;
    /**
     * Assigned only by a successful pick with request code 100, and null until then, even if the
     * preview later fails to decode.
     */
    public Uri proofUri;

    // UI Elements
    public Button submitDepositButton, durationContinueButton, amountContinueButton, bankContinueButton;
    /**
     * statusLayout, amountLayout, bankLayout and confirmationLayout are the pages that showStep
     * switches between.
     */
    public LinearLayout uploadProofLayout, bankInfoLayout, feeLayout, statusLayout, amountLayout, bankLayout, confirmationLayout;
    public ImageView proofImage, depositStatusImageView, copyAddressButton;
    public TextView bankNameText, accountNameText, accountNumberText;
    public ProgressBar progressBar;

    public TextView confirmPaidAmountText, confirmFeeText, confirmAmountText, confirmDurationText;
    public ProgressDialog progressDialog;
    public FirebaseFirestore firestore;
    /**
     * The Intent-derived strings are null when an extra is absent, and the selected* fields are
     * null until a bank is tapped. pendingNote is not assigned in this class.
     */
    public String cardId, userName, userEmail, pendingNote, phoneNumber, selectedBankSummary, selectedBankName, selectedBankOwner, selectedWalletAddress;
    public LinearLayout depositTimeLayout;
    public TextView depositDurationText, depositFeeDetailText, depositTotalAmountText, depositStatusTitleText, depositStatusMessageText;
    public CardView depositStatusCardView;

    public LinearLayout depositStatusLinearLayout;

    /**
     * showStep(3) formats feeAmount and convertedAmount. paidAmount, depositFlatFee and depositPercentage
     * are not read in this class.
     */
    public double paidAmount, depositFlatFee, feeAmount, depositPercentage,convertedAmount;
    public NumberFormat currencyFormat;
    /**
     * Neither read nor written in this class.
     */
    public boolean priceLoaded;
    public StepView stepView;
    /**
     * Step index, 0 to 3 in normal use. It is changed only by the continue buttons (up by one) and
     * by onBackPressed (down by one).
     */
    public int currentStep = INITIAL_STEP;

    public RecyclerView banksRecyclerView;
    public BankAdapter banksAdapter;
    /**
     * This same list object is passed to BankAdapter in onCreate, and being final it cannot be
     * swapped for another list.
     */
    public final ArrayList<Bank> banksList = new ArrayList<>();
    public View contentView;




    /**
     * Passes "Crypto" and "currency" to the query. A failure goes to CardCryptoDepositFailureListener with
     * argument 2.
     */
    public static void loadCryptoBanks(DepositCardCryptoActivity activity) {
        // Source.SERVER skips the cache, so the query fails when offline. Success goes to
        // ListQuerySuccessListener with code 5.
        activity.firestore.collection("banks").whereEqualTo("currency", "Crypto").get(Source.SERVER).addOnSuccessListener(new ListQuerySuccessListener(activity, 5))
                .addOnFailureListener(new CardCryptoDepositFailureListener(activity, 2));
    }


    @Override
    public final void onBankSelected(Bank bank) {
        selectedBankName = bank.getName();
        selectedBankOwner = bank.getOwnerName();
        selectedWalletAddress = bank.getAccountNumber();
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("Account Number", selectedWalletAddress));
        Toast.makeText(DepositCardCryptoActivity.this, "Address Copied", Toast.LENGTH_SHORT).show();

        selectedBankSummary = "Selected Bank: " + bank.getName() +
                "\nName: " + bank.getOwnerName() +
                "\nAccount Number: " + bank.getAccountNumber();

        bankInfoLayout.setVisibility(View.VISIBLE);
        accountNumberText.setText(bank.getAccountNumber());
        accountNameText.setText(bank.getOwnerName());
        bankNameText.setText(bank.getName());


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Stored before decoding, so an image that cannot be read still leaves the URI
            // available.
            proofUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), proofUri);
                proofImage.setImageBitmap(bitmap);
            } catch (IOException | SecurityException e) {
                // An unreadable image only skips the preview.
                Toast.makeText(DepositCardCryptoActivity.this, "Could not load image", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(DepositCardCryptoActivity.this, "No Image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        if (currentStep > INITIAL_STEP) {
            currentStep--;
            stepView.goToStep(currentStep, true);
            showStep(currentStep);
        } else {
            super.onBackPressed(); // Exit activity if at first step
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_card_crypto);
        // Pads the root by the system-bar insets because EdgeToEdge lets content draw under the
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // some UI stuff
        depositStatusCardView = findViewById(R.id.depositStatusCardView);
        depositStatusLinearLayout = findViewById(R.id.depositStatusLinearLayout);
        depositStatusImageView = findViewById(R.id.depositStatusImageView);

        depositStatusTitleText = findViewById(R.id.depositStatusTitleTextView);
        depositDurationText = findViewById(R.id.depositDurationTextView);
        depositStatusMessageText = findViewById(R.id.depositStatusMessageTextView);
        depositTimeLayout = findViewById(R.id.depositTimeLayout);



        amountInput = findViewById(R.id.editTextAmount);
        uploadProofLayout = findViewById(R.id.uploadProofLayout);
        submitDepositButton = findViewById(R.id.buttonSubmitDeposit);
        proofImage = findViewById(R.id.proofImage);
        bankInfoLayout = findViewById(R.id.bankInfoLayout);
        feeLayout = findViewById(R.id.feeLayout);
        accountNumberText = findViewById(R.id.textViewAccountNumber);
        accountNameText = findViewById(R.id.textViewAccountName);
        bankNameText = findViewById(R.id.textViewBankName);
        progressBar = findViewById(R.id.progressBar);
        depositFeeDetailText = findViewById(R.id.depositFeeDetailTextView);
        depositTotalAmountText = findViewById(R.id.depositTotalAmountTextView);

        // The address copy icon uses the view id copyAccountNumberButton.
        copyAddressButton = findViewById(R.id.copyAccountNumberButton);

        statusLayout = findViewById(R.id.statusLayout);
        durationContinueButton = findViewById(R.id.durationContinueButton);

        amountLayout = findViewById(R.id.amountLayout);
        amountContinueButton = findViewById(R.id.amountContinueButton);

        bankLayout = findViewById(R.id.bankLayout);
        bankContinueButton = findViewById(R.id.bankContinueButton);

        confirmationLayout = findViewById(R.id.confirmationLayout);
        confirmPaidAmountText = findViewById(R.id.confirmPaidAmountTextView);

        confirmFeeText = findViewById(R.id.confirmFeeTextView);
        confirmAmountText = findViewById(R.id.confirmAmountTextView);
        confirmDurationText = findViewById(R.id.confirmDurationTextView);

        stepView = findViewById(R.id.step_view);
        contentView = findViewById(android.R.id.content);

        // these are firebase allocations
        firestore = FirebaseFirestore.getInstance();
        storage = com.google.firebase.storage.FirebaseStorage.getInstance();


        // we need this information
        cardId = getIntent().getStringExtra("cardID");
        userName = getIntent().getStringExtra("userName");
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        // some UI stuff continued

        stepView.setSteps(Arrays.asList("Duration", "Amount", "Payment", "Confirm"));
        // Label order matches showStep: 0 Duration, 1 Amount, 2 Payment, 3 Confirm.
        stepView.goToStep(currentStep, true);
        // Taps on the step indicator go to CryptoStepClickListener, which is built with the
        // activity only.
        stepView.setOnStepClickListener(new CryptoStepClickListener(this));

        progressDialog = new ProgressDialog(this);


        // Instantiate a general-purpose number currency formatter
        currencyFormat = NumberFormat.getCurrencyInstance();

        // Set the maximum and minimum fraction digits
        currencyFormat.setMaximumFractionDigits(2);
        // Two fixed decimals, with the currency symbol taken from the device's default locale, for
        // example 12.5 becomes "$12.50" in a US locale.
        currencyFormat.setMinimumFractionDigits(2);

        // banks adapter allocation
        banksRecyclerView = findViewById(R.id.recyclerViewBanks);
        banksAdapter = new BankAdapter(banksList, this);
        // A horizontal, non-reversed list of banks.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        banksRecyclerView.setLayoutManager(layoutManager);
        banksRecyclerView.setAdapter(banksAdapter);

        uploadProofLayout.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The code 100 here must equal the code checked in onActivityResult.
            startActivityForResult(intent, 100);

        });

        // Submission is handled by DepositStepClickListener with code 1, and edits to the amount
        // field by AmountTextWatcher with code 3.
        submitDepositButton.setOnClickListener(new DepositStepClickListener(this, 1));
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 3));




        // Starts the server read; the document is handled later by the listeners attached in
        // loadDepositInfo.
        loadDepositInfo();

        durationContinueButton.setOnClickListener(v -> {
            // Each continue button advances one step with the same three calls, keeping
            // currentStep, the indicator and the visible page aligned.
            currentStep++;
            stepView.goToStep(currentStep, true);
            showStep(currentStep);
        });


        amountContinueButton.setOnClickListener(v -> {
            currentStep++;
            stepView.goToStep(currentStep, true);
            showStep(currentStep);
        });



        bankContinueButton.setOnClickListener(v -> {
            currentStep++;
            stepView.goToStep(currentStep, true);
            showStep(currentStep);
        });


        // The copy icon is handled by IntArgListener with code 13.
        copyAddressButton.setOnClickListener(new app.handlers.IntArgListener(this, 13));

    }


    /**
     * Queries with the keys "appInfo" and "depositCrypto". Results go to AccountDataListener and
     * AppInfoFailureListener, both with argument 2.
     */
    public final void loadDepositInfo() {

        firestore.collection("appInfo").document("depositCrypto").get(Source.SERVER).addOnSuccessListener(new AccountDataListener(this, 2)).addOnFailureListener(new AppInfoFailureListener(this, 2));

    }

    /**
     * For steps 0 to 3, one layout is VISIBLE and the other three are GONE. Any other value leaves
     * the layouts unchanged and shows an "Unknown Step" toast.
     */
    public final void showStep(int step) {
        switch (step) {
            case 0:
                statusLayout.setVisibility(View.VISIBLE);
                amountLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.GONE);
                break;
            case 1:
                statusLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.GONE);
                break;
            case 2:
                statusLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.VISIBLE);
                confirmationLayout.setVisibility(View.GONE);
                break;
            case 3:
                statusLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.VISIBLE);

                // the info on confirm
                confirmPaidAmountText.setText(amountInput.getText());

                // The paid amount above is the raw typed text, while the fee and the amount line
                // are formatted doubles. Both doubles are unassigned in this class, so they read
                // 0.00 unless set elsewhere.
                confirmFeeText.setText(currencyFormat.format(feeAmount));
                // The amount line shows convertedAmount, the amount after the fee.
                confirmAmountText.setText(currencyFormat.format(convertedAmount));
                // Appends " Minutes" to the duration text shown on the status step, so "15"
                // becomes "15 Minutes".
                confirmDurationText.setText(depositDurationText.getText() + " Minutes");
                break;
            default:
                Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
