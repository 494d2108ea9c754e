/*
 * Drives a four-step deposit screen (Duration, Amount, Payment, Confirm): a StepView marks the
 * current step and showStep makes the matching layout the only visible one. onCreate binds every
 * view, reads the card and user extras from the launching Intent, and gives this activity plus an
 * integer code to each click, text and Firestore listener, so those objects work through its
 * public fields. Firestore reads are server-only: the deposit settings document is fetched at
 * start, and static helpers fetch the P2P price and the Birr bank list. Picking a bank fills the
 * payment panel and copies its account number, and a proof image returns through onActivityResult.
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
import androidx.annotation.Nullable;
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

import app.handlers.IntArgListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.AmountTextWatcher;
import app.listeners.AccountBirrDepositFailureListener;
import app.listeners.DepositCheckFailureListener;
import app.listeners.DepositCheckSuccessListener;
import app.listeners.AccountBirrDepositClickListener;

import app.history.BankAdapter;
import app.history.BankSelectListener;

/**
 * Implements BankSelectListener because onCreate passes this activity to BankAdapter, and a tapped
 * bank comes back through onBankSelected.
 */
public class DepositAccountBirrActivity extends AppCompatActivity implements BankSelectListener {
    public EditText amountInput;
    public ImageView proofImageView;
    public ProgressDialog progressDialog;
    public FirebaseFirestore firestore;
    public String depositReference;
    public Button submitDepositButton;
    /**
     * Assigned from the result Uri before the preview is decoded, so it stays set even when the
     * preview fails and proofImageView stays empty; null until a request-code-100 result arrives.
     */
    public Uri proofUri;
    public com.google.firebase.storage.FirebaseStorage storage;
    /**
     * Three-line summary built in onBankSelected; null before any bank is picked.
     */
    public String selectedBankInfo;
    public LinearLayout amountLayout, bankLayout, confirmationLayout, bankInfoLayout, feeLayout, uploadProofLayout;
    public Button durationContinueButton, amountContinueButton, bankContinueButton;
    public RecyclerView banksRecyclerView;
    /**
     * Printed as the fee on the confirm step through currencyFormat.
     */
    public double depositFee;
    public TextView totalAmountTextView;
    /**
     * Currency formatter for the default locale, fixed at two decimals in onCreate, so 12.5 prints
     * as "$12.50" under a US locale.
     */
    public NumberFormat currencyFormat;
    public BankAdapter banksAdapter;
    public String bankName;
    public String ownerName;
    public String accountNumber;
    public String cardId;
    public String userName;
    public String userEmail;
    public String phoneNumber;
    /**
     * Index the StepView starts on; it matches currentStep's initial 0, so the first back press
     * leaves the screen.
     */
    public static final int DEFAULT_STEP = 0;
    public StepView stepView;
    public TextView confirmPaidAmountTextView,
            confirmConvertedAmountTextView,
            confirmFeeTextView,
            confirmAmountTextView,
            confirmDurationTextView;
    public View contentView;
    public final ArrayList<Bank> banksList = new ArrayList<>();
    /**
     * Formatted as the converted amount on the confirm step.
     */
    public double convertedAmount;
    /**
     * Formatted as the total on the confirm step.
     */
    public double totalAmount;
    /**
     * Step index 0 to 3 shared with showStep and the StepView; onBackPressed decrements it.
     */
    public int currentStep = 0;
    public String depositMessage;
    public LinearLayout depositTimeLayout, depositStatusLinearLayout;
    public TextView depositDurationTextView, depositStatusMessageTextView, depositStatusTitleTextView;
    public ImageView depositStatusImageView;
    public LinearLayout statusLayout;
    public CardView depositStatusCardView;
    public double feeAmount;
    public ImageView copyAccountButton;
    public TextView accountNumberTextView;
    public TextView accountNameTextView;
    public TextView bankNameTextView;
    public ProgressBar progressBar;
    public TextView p2pPriceTextView;
    public double amountDue;
    public TextView feeDetailTextView, convertedDollarTextView;
    public boolean isSubmitting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge lets content draw under the system bars, so the insets listener below is
        // needed to pad it back into view.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_account_birr);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Pads the root by the bar sizes, e.g. a 24px status bar gives 24px top padding;
            // returning insets unconsumed lets child views still see them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        depositStatusCardView = findViewById(R.id.depositStatusCardView);
        depositStatusLinearLayout = findViewById(R.id.depositStatusLinearLayout);
        depositStatusImageView = findViewById(R.id.depositStatusImageView);
        depositStatusTitleTextView = findViewById(R.id.depositStatusTitleTextView);
        depositDurationTextView = findViewById(R.id.depositDurationTextView);
        depositStatusMessageTextView = findViewById(R.id.depositStatusMessageTextView);
        depositTimeLayout = findViewById(R.id.depositTimeLayout);

        amountInput = findViewById(R.id.editTextAmount);
        uploadProofLayout = findViewById(R.id.uploadProofLayout);
        submitDepositButton = findViewById(R.id.buttonSubmitDeposit);
        proofImageView = findViewById(R.id.proofImage);
        bankInfoLayout = findViewById(R.id.bankInfoLayout);
        feeLayout = findViewById(R.id.feeLayout);
        accountNumberTextView = findViewById(R.id.textViewAccountNumber);
        accountNameTextView = findViewById(R.id.textViewAccountName);
        bankNameTextView = findViewById(R.id.textViewBankName);
        progressBar = findViewById(R.id.progressBar);
        feeDetailTextView = findViewById(R.id.depositFeeDetailTextView);
        totalAmountTextView = findViewById(R.id.depositTotalAmountTextView);
        convertedDollarTextView = findViewById(R.id.convertedToDollarTextView);
        copyAccountButton = findViewById(R.id.copyAccountNumberButton);
        p2pPriceTextView = findViewById(R.id.p2pPriceTextView);
        statusLayout = findViewById(R.id.statusLayout);
        durationContinueButton = findViewById(R.id.durationContinueButton);
        amountLayout = findViewById(R.id.amountLayout);
        amountContinueButton = findViewById(R.id.amountContinueButton);
        bankLayout = findViewById(R.id.bankLayout);
        bankContinueButton = findViewById(R.id.bankContinueButton);
        confirmationLayout = findViewById(R.id.confirmationLayout);
        confirmPaidAmountTextView = findViewById(R.id.confirmPaidAmountTextView);
        confirmConvertedAmountTextView = findViewById(R.id.confirmConvertedAmountTextView);
        confirmFeeTextView = findViewById(R.id.confirmFeeTextView);
        confirmAmountTextView = findViewById(R.id.confirmAmountTextView);
        confirmDurationTextView = findViewById(R.id.confirmDurationTextView);

        stepView = findViewById(R.id.step_view);
        contentView = findViewById(android.R.id.content);
        firestore = FirebaseFirestore.getInstance();
        storage = com.google.firebase.storage.FirebaseStorage.getInstance();
        // getStringExtra returns null for any extra the caller did not put, so each of these four
        // fields may be null.
        cardId = getIntent().getStringExtra("cardID");
        userName = getIntent().getStringExtra("userName");
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        // Label order matches showStep's indices: "Payment" is index 2, which shows bankLayout.
        List<String> steps = Arrays.asList("Duration", "Amount", "Payment", "Confirm");
        stepView.setSteps(steps);
        stepView.goToStep(DEFAULT_STEP, true);
        // Step taps go to FundCardConfirmListener with code 26; the crypto screen uses 27.
        stepView.setOnStepClickListener(new FundCardConfirmListener(this, 26));

        progressDialog = new ProgressDialog(this);
        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);
        banksRecyclerView = findViewById(R.id.recyclerViewBanks);
        banksAdapter = new BankAdapter(banksList, this);
        // Horizontal, not reversed, so banks scroll sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        banksRecyclerView.setLayoutManager(layoutManager);
        banksRecyclerView.setAdapter(banksAdapter);

        // The five buttons share one listener class, each with its own code: 0 for the proof area,
        // 1 for submit, 2 to 4 for the continue buttons.
        uploadProofLayout.setOnClickListener(new AccountBirrDepositClickListener(this, 0));
        submitDepositButton.setOnClickListener(new AccountBirrDepositClickListener(this, 1));
        // Code 0 selects the Birr behaviour of AmountTextWatcher; the crypto screen passes 1.
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 0));
        // The Firestore callbacks run on the main thread after onCreate returns, so the listeners
        // set on the next lines are in place before any result arrives.
        loadDepositInfo();
        durationContinueButton.setOnClickListener(new AccountBirrDepositClickListener(this, 2));

        amountContinueButton.setOnClickListener(new AccountBirrDepositClickListener(this, 3));

        bankContinueButton.setOnClickListener(new AccountBirrDepositClickListener(this, 4));

        // Copy icon handled by IntArgListener with code 7.
        copyAccountButton.setOnClickListener(new IntArgListener(this, 7));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: data is null when the picker is cancelled, and getData on
        // it would throw.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            proofUri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), proofUri);
                proofImageView.setImageBitmap(bitmap);
            } catch (IOException | SecurityException e) {
                // An unreadable image only skips the preview.
                Toast.makeText(this, "Could not load image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached on cancel, on a result without data, or for any request code other than 100.
            Toast.makeText(this, "No Image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Walks back one step at a time, updating both the StepView and the visible layout, e.g. 2
        // becomes 1 and shows amountLayout.
        if (currentStep > 0) {
            currentStep--;
            stepView.goToStep(currentStep, true);
            showStep(currentStep);
        } else {
            // At step 0 the normal back action runs, which leaves the activity.
            super.onBackPressed();
        }
    }

    public final void loadDepositInfo() {
        // Source.SERVER fails when the server cannot be reached instead of falling back to cached
        // data, so offline start goes to the failure listener.
        firestore.collection("appInfo")
                .document("depositAccountBirr")
                .get(Source.SERVER)
                .addOnSuccessListener(new DepositCheckSuccessListener(this, 0))
                .addOnFailureListener(new DepositCheckFailureListener(this, 0));
    }

    /**
     * Static and taking the activity so listener classes can start the P2P price fetch; results go
     * to the same listener classes as loadDepositInfo, but with code 1.
     */
    public static void loadP2pPrice(DepositAccountBirrActivity activity) {
        activity.firestore.collection("appInfo")
                .document("p2p")
                .get(Source.SERVER)
                .addOnSuccessListener(new DepositCheckSuccessListener(activity, 1))
                .addOnFailureListener(new DepositCheckFailureListener(activity, 1));
    }

    /**
     * With no price the amount cannot be entered, so the field is disabled; INVISIBLE hides the
     * progress bar but keeps its space in the layout.
     */
    public static void showP2pPriceError(DepositAccountBirrActivity activity) {
        activity.p2pPriceTextView.setText("Error checking USDT prices");
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.amountInput.setEnabled(false);
    }

    // Banks whose currency field is "Birr"
    public static void loadBirrBanks(DepositAccountBirrActivity activity) {
        // A failed query goes to AccountBirrDepositFailureListener with code 0, while results go
        // to ListQuerySuccessListener with code 2.
        activity.firestore.collection("banks")
                .whereEqualTo("currency", "Birr")
                .get(Source.SERVER)
                .addOnSuccessListener(new ListQuerySuccessListener(activity, 2))
                .addOnFailureListener(new AccountBirrDepositFailureListener(activity, 0));
    }

    public final void showStep(int step) {
        // Each case makes exactly one of the four step layouts visible and hides the other three.
        switch (step) {
            case 0: // Duration step
                statusLayout.setVisibility(View.VISIBLE);
                amountLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.GONE);
                break;
            case 1: // Amount step
                statusLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.GONE);
                break;
            case 2: // Bank step
                statusLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.VISIBLE);
                confirmationLayout.setVisibility(View.GONE);
                break;
            case 3: // Confirmation step
                statusLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.GONE);
                confirmationLayout.setVisibility(View.VISIBLE);
                // Copies the raw typed text, not a formatted number, so "1500" shows as "1500"
                // while the lines below get currency formatting.
                confirmPaidAmountTextView.setText(amountInput.getText());
                confirmConvertedAmountTextView.setText(currencyFormat.format(convertedAmount));
                confirmFeeTextView.setText(currencyFormat.format(depositFee));
                confirmAmountTextView.setText(currencyFormat.format(totalAmount));
                // Appends a unit to whatever the duration view shows, e.g. "30" becomes "30
                // Minutes".
                confirmDurationTextView.setText(depositDurationTextView.getText() + " Minutes");
                break;
            default:
                // Any index outside 0 to 3 changes no layout and only shows a toast.
                Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBankSelected(Bank bank) {
        // Kept in fields so later steps can use the chosen bank after the adapter callback
        // returns.
        bankName = bank.getName();
        ownerName = bank.getOwnerName();
        accountNumber = bank.getAccountNumber();

        // Selecting a bank also copies its account number, so the user can paste it into a
        // transfer straight away.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Account Number", accountNumber);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Account Copied", Toast.LENGTH_SHORT).show();

        // For a bank "A", owner "B", account "123" this gives "Selected Bank: A\nName: B\nAccount
        // Number: 123".
        selectedBankInfo = "Selected Bank: " + bank.getName() +
                "\nName: " + bank.getOwnerName() +
                "\nAccount Number: " + bank.getAccountNumber();
        // The payment panel stays hidden until a bank is picked; each later pick overwrites its
        // three text views.
        bankInfoLayout.setVisibility(View.VISIBLE);
        accountNumberTextView.setText(bank.getAccountNumber());
        accountNameTextView.setText(bank.getOwnerName());
        bankNameTextView.setText(bank.getName());
    }
}
