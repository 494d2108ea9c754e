/*
 * Runs a four-step flow for depositing Birr to a card: duration and status, amount, bank payment
 * details, then a confirmation summary. currentStep tracks the step, and showStep picks which of
 * the four layouts is visible. onCreate binds the views, reads the card and user details from the
 * launching Intent, wires the buttons, and starts a server-only Firestore read of the
 * "depositBirr" app-info document. The results of that read and of the static query helpers go to
 * listener objects that are built with this activity and an integer code. Picking a bank copies
 * its account number to the clipboard, and picking a gallery image stores proofUri and shows a
 * preview.
 */
package com.draleno.olinkwallet;

import app.dispatch.FundCardConfirmListener;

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

import app.listeners.DepositFailureListener;
import app.listeners.DepositClickListener;
import app.listeners.DepositStatusFailureListener;
import app.listeners.DepositStatusListener;
import app.listeners.AmountTextWatcher;

import app.history.BankSelectListener;
import app.history.BankAdapter;

/**
 * Implements BankSelectListener so that the BankAdapter built in onCreate can report a tapped bank
 * back through onBankSelected.
 */
public class DepositCardBirrActivity extends BaseActivity implements BankSelectListener  {
    /**
     * Index of the duration and status step. onBackPressed leaves the activity only when
     * currentStep is not greater than this value.
     */
    public static final int INITIAL_STEP = 0;

    public EditText amountInput;
    public com.google.firebase.storage.FirebaseStorage storage;
    /**
     * Set only in onActivityResult after a successful pick with request code 100, and null until
     * then. It keeps the URI even when the preview bitmap fails to load.
     */
    public Uri proofUri;

    // UI Elements
    public Button submitDepositButton, durationContinueButton, amountContinueButton, bankContinueButton;
    /**
     * statusLayout, amountLayout, bankLayout and confirmationLayout are the four step pages;
     * showStep makes exactly one of them visible for steps 0 to 3.
     */
    public LinearLayout uploadProofLayout, bankInfoLayout, feeLayout, statusLayout, amountLayout, bankLayout, confirmationLayout;
    public ImageView proofImage, depositStatusImageView, copyAccountNumberButton;
    public TextView bankNameText, accountNameText, accountNumberText;
    public ProgressBar progressBar;

    public TextView confirmPaidAmountText, confirmConvertedAmountText, confirmFeeText, confirmAmountText, confirmDurationText;
    public ProgressDialog progressDialog;
    public FirebaseFirestore firestore;
    /**
     * cardId, userName, userEmail and phoneNumber come from Intent extras and are null when the
     * caller omits a key. The selected* fields stay null until onBankSelected runs. pendingNote
     * and pendingMessage are not assigned in this class.
     */
    public String cardId, userName, userEmail, pendingNote, pendingMessage, phoneNumber, selectedBankSummary, selectedBankName, selectedBankOwner, selectedAccountNumber;
    public LinearLayout depositTimeLayout;
    public TextView depositDurationText, depositFeeDetailText, depositTotalAmountText, depositStatusTitleText, depositStatusMessageText, convertedToDollarText, p2pPriceText;
    public CardView depositStatusCardView;

    public LinearLayout depositStatusLinearLayout;

    /**
     * None of these is assigned in this class, so each starts at 0.0. Until another class writes
     * convertedAmount, feeAmount and totalAmount, showStep(3) shows them as zero amounts.
     */
    public double rawAmount, usdRate, feeAmount, totalAmount, depositPercentage, depositFlatFee, convertedAmount;
    public NumberFormat currencyFormat;
    /**
     * Neither read nor written in this class.
     */
    public boolean priceLoaded;
    public StepView stepView;
    /**
     * Index into the four StepView labels. The three continue buttons raise it by one and back
     * lowers it by one, each time followed by goToStep and showStep so that the indicator and the
     * visible page agree.
     */
    public int currentStep = INITIAL_STEP;

    public RecyclerView banksRecyclerView;
    public BankAdapter banksAdapter;
    /**
     * The same list object is handed to BankAdapter in onCreate. The field is final so that the
     * list object cannot be replaced.
     */
    public final ArrayList<Bank> banksList = new ArrayList<>();
    public View contentView;




    @Override
    public final void onBankSelected(Bank bank) {
        selectedBankName = bank.getName();
        selectedBankOwner = bank.getOwnerName();
        selectedAccountNumber = bank.getAccountNumber();
        ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("Account Number", selectedAccountNumber));
        Toast.makeText(DepositCardBirrActivity.this, "Account Copied", Toast.LENGTH_SHORT).show();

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
            // The URI is stored before decoding, so an image that cannot be decoded still leaves
            // proofUri set for later use.
            proofUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), proofUri);
                proofImage.setImageBitmap(bitmap);
            } catch (IOException | SecurityException e) {
                // An unreadable image only skips the preview.
                Toast.makeText(DepositCardBirrActivity.this, "Could not load image", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(DepositCardBirrActivity.this, "No Image", Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_deposit_card_birr);
        // EdgeToEdge lets content draw behind the system bars, so the root view is padded by their
        // insets. The insets are returned unconsumed so that child views still receive them.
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
        convertedToDollarText = findViewById(R.id.convertedToDollarTextView);  // Initialize the TextView
        copyAccountNumberButton = findViewById(R.id.copyAccountNumberButton);

        p2pPriceText = findViewById(R.id.p2pPriceTextView);

        statusLayout = findViewById(R.id.statusLayout);
        durationContinueButton = findViewById(R.id.durationContinueButton);

        amountLayout = findViewById(R.id.amountLayout);
        amountContinueButton = findViewById(R.id.amountContinueButton);

        bankLayout = findViewById(R.id.bankLayout);
        bankContinueButton = findViewById(R.id.bankContinueButton);

        confirmationLayout = findViewById(R.id.confirmationLayout);
        confirmPaidAmountText = findViewById(R.id.confirmPaidAmountTextView);

        confirmConvertedAmountText = findViewById(R.id.confirmConvertedAmountTextView);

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
        // The labels follow showStep's indices: 0 Duration, 1 Amount, 2 Payment, 3 Confirm.
        stepView.goToStep(currentStep, true);
        stepView.setOnStepClickListener(new FundCardConfirmListener(this, 28));

        progressDialog = new ProgressDialog(this);


        // Instantiate a general-purpose number currency formatter
        currencyFormat = NumberFormat.getCurrencyInstance();

        // Set the maximum and minimum fraction digits
        currencyFormat.setMaximumFractionDigits(2);
        // With both limits set to 2, a value such as 1234.5 is formatted as "$1,234.50" in a US
        // locale. The currency symbol comes from the device's default locale.
        currencyFormat.setMinimumFractionDigits(2);

        // banks adapter allocation
        banksRecyclerView = findViewById(R.id.recyclerViewBanks);
        banksAdapter = new BankAdapter(banksList, this);
        // The bank list scrolls horizontally and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        banksRecyclerView.setLayoutManager(layoutManager);
        banksRecyclerView.setAdapter(banksAdapter);

        uploadProofLayout.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The request code 100 must match the check in onActivityResult, or the picked image
            // is treated as "No Image".
            startActivityForResult(intent, 100);

        });

        submitDepositButton.setOnClickListener(new DepositClickListener(this, 1));
        // Each edit of the amount field is reported to AmountTextWatcher with code 2.
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 2));




        // Only starts the read. The document arrives later, through the listeners attached in
        // loadDepositInfo.
        loadDepositInfo();

        durationContinueButton.setOnClickListener(v -> {
            // Each continue button advances one step and repeats the same three calls as
            // onBackPressed, so the indicator, currentStep and the visible page move together.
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


        // The copy icon is handled by IntArgListener with code 11.
        copyAccountNumberButton.setOnClickListener(new app.handlers.IntArgListener(this, 11));

    }


    /**
     * Reads appInfo/p2p with Source.SERVER, which skips the local cache, so the read fails rather
     * than returning cached data when the server cannot be reached. Code 1 separates this read
     * from loadDepositInfo, which uses the same listener classes with code 0.
     */
    public static void loadP2pPrice(DepositCardBirrActivity activity) {
        activity.firestore.collection("appInfo").document("p2p").get(Source.SERVER).addOnSuccessListener(new DepositStatusListener(activity, 1))
                .addOnFailureListener(new DepositStatusFailureListener(activity, 1));
    }


    /**
     * Fetches only the bank documents whose "currency" field equals "Birr", again from the server
     * only. Success goes to ListQuerySuccessListener with code 4.
     */
    public static void loadBirrBanks(DepositCardBirrActivity activity) {
        activity.firestore.collection("banks").whereEqualTo("currency", "Birr").get(Source.SERVER).addOnSuccessListener(new ListQuerySuccessListener(activity, 4))
                .addOnFailureListener(new DepositFailureListener(activity, 0));
    }


    /**
     * Disables the amount field, so no amount can be entered while the price is unavailable.
     * INVISIBLE hides the progress bar but keeps its space in the layout.
     */
    public static void showPriceError(DepositCardBirrActivity activity) {
        activity.p2pPriceText.setText("Error checking USDT prices");
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.amountInput.setEnabled(false);
    }


    /**
     * Reads appInfo/depositBirr from the server only. Success and failure both go to listener
     * classes with code 0.
     */
    public final void loadDepositInfo() {

        firestore.collection("appInfo").document("depositBirr").get(Source.SERVER).addOnSuccessListener(new DepositStatusListener(this, 0)).addOnFailureListener(new DepositStatusFailureListener(this, 0));

    }

    /**
     * For steps 0 to 3, exactly one of the four layouts is VISIBLE and the rest are GONE. Any
     * other value leaves the layouts as they were and shows an "Unknown Step" toast.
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

                // The paid amount above is the raw typed text, while the converted amount, fee and
                // total are formatted from the double fields with two decimals.
                confirmConvertedAmountText.setText(currencyFormat.format(convertedAmount));

                confirmFeeText.setText(currencyFormat.format(feeAmount));
                confirmAmountText.setText(currencyFormat.format(totalAmount));
                // The duration text is copied from the status step and given a suffix, so "30"
                // becomes "30 Minutes".
                confirmDurationText.setText(depositDurationText.getText() + " Minutes");
                break;
            default:
                Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
                break;
        }
    }



}
