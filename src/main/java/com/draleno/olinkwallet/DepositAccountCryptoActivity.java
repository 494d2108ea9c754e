/*
 * Runs the same four-step flow as the Birr screen for a crypto deposit: a StepView and showStep
 * switch between the status, amount, address and confirmation layouts. onCreate binds views, reads
 * card and user extras, and gives this activity plus an integer code to each listener, which then
 * reads and writes its public fields. The "depositAccountCrypto" settings document is fetched
 * server-only at start, and loadCryptoBanks lists the "Crypto-Binance" entries of the banks
 * collection. Choosing an entry copies its account number as an address and fills the payment
 * panel, and a proof image returns through onActivityResult.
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

import app.listeners.AccountDataListener;
import app.listeners.AmountTextWatcher;
import app.listeners.DepositCryptoClickListener;
import app.listeners.DepositCryptoFailureListener;
import app.listeners.AppInfoFailureListener;

import app.history.BankAdapter;
import app.history.BankSelectListener;

/**
 * Passed to BankAdapter as its selection callback, so a tapped entry reaches onBankSelected.
 */
public class DepositAccountCryptoActivity extends AppCompatActivity implements BankSelectListener {
    public EditText amountInput;
    public ImageView proofImageView;
    public ProgressDialog progressDialog;
    public FirebaseFirestore firestore;
    public String depositReference;
    public Button submitDepositButton;
    /**
     * Set as soon as a request-code-100 result with data arrives, even if its preview then fails
     * to decode.
     */
    public Uri proofUri;
    public com.google.firebase.storage.FirebaseStorage storage;
    /**
     * Built in onBankSelected as three labelled lines; null until an entry is chosen.
     */
    public String selectedBankInfo;
    public LinearLayout amountLayout, bankLayout, confirmationLayout, bankInfoLayout, feeLayout, uploadProofLayout;
    public Button durationContinueButton, amountContinueButton, bankContinueButton;
    public RecyclerView banksRecyclerView;
    /**
     * Printed as the fee on the confirm step.
     */
    public double feeAmount;
    public TextView totalAmountTextView;
    /**
     * Default-locale currency format with exactly two decimals, e.g. 7 prints as "$7.00" under a
     * US locale.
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
     * Starting StepView index; equal to currentStep's initial value so the two agree on launch.
     */
    public static final int DEFAULT_STEP = 0;
    public StepView stepView;
    public TextView confirmPaidAmountTextView,
            confirmFeeTextView,
            confirmAmountTextView,
            confirmDurationTextView;
    public View contentView;
    public final ArrayList<Bank> banksList = new ArrayList<>();
    public double convertedAmount;
    /**
     * Printed as the amount on the confirm step.
     */
    public double totalAmount;
    /**
     * Step index 0 to 3 kept in step with the StepView; back presses lower it by one.
     */
    public int currentStep = 0;
    public LinearLayout depositTimeLayout, depositStatusLinearLayout;
    public TextView depositDurationTextView, depositStatusMessageTextView, depositStatusTitleTextView;
    public ImageView depositStatusImageView;
    public LinearLayout statusLayout;
    public CardView depositStatusCardView;
    public ImageView copyAccountButton;
    public TextView accountNumberTextView;
    public TextView accountNameTextView;
    public TextView bankNameTextView;
    public ProgressBar progressBar;
    public TextView feeDetailTextView;
    public boolean isSubmitting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content now draws behind the system bars, which the insets listener below compensates
        // for.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_account_crypto);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding equals the system bar sizes on each side; insets are returned so children
            // still receive them.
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
        copyAccountButton = findViewById(R.id.copyAccountNumberButton);
        statusLayout = findViewById(R.id.statusLayout);
        durationContinueButton = findViewById(R.id.durationContinueButton);
        amountLayout = findViewById(R.id.amountLayout);
        amountContinueButton = findViewById(R.id.amountContinueButton);
        bankLayout = findViewById(R.id.bankLayout);
        bankContinueButton = findViewById(R.id.bankContinueButton);
        confirmationLayout = findViewById(R.id.confirmationLayout);
        confirmPaidAmountTextView = findViewById(R.id.confirmPaidAmountTextView);
        confirmFeeTextView = findViewById(R.id.confirmFeeTextView);
        confirmAmountTextView = findViewById(R.id.confirmAmountTextView);
        confirmDurationTextView = findViewById(R.id.confirmDurationTextView);
        stepView = findViewById(R.id.step_view);
        contentView = findViewById(android.R.id.content);
        firestore = FirebaseFirestore.getInstance();
        storage = com.google.firebase.storage.FirebaseStorage.getInstance();
        // Any extra the caller left out reads as null here.
        cardId = getIntent().getStringExtra("cardID");
        userName = getIntent().getStringExtra("userName");
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        // Index 2, labelled "Payment", is the step showStep renders with bankLayout.
        List<String> steps = Arrays.asList("Duration", "Amount", "Payment", "Confirm");
        stepView.setSteps(steps);
        stepView.goToStep(DEFAULT_STEP, true);
        // Step taps use FundCardConfirmListener code 27, distinct from the Birr screen's 26.
        stepView.setOnStepClickListener(new FundCardConfirmListener(this, 27));
        progressDialog = new ProgressDialog(this);
        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);
        banksRecyclerView = findViewById(R.id.recyclerViewBanks);
        banksAdapter = new BankAdapter(banksList, this);
        // Entries scroll horizontally in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        banksRecyclerView.setLayoutManager(layoutManager);
        banksRecyclerView.setAdapter(banksAdapter);
        // Every button here uses DepositCryptoClickListener with its own code: 0 proof area, 1 to
        // 3 the continue buttons, 4 submit.
        uploadProofLayout.setOnClickListener(new DepositCryptoClickListener(this, 0));
        // Code 1 gives the crypto behaviour of AmountTextWatcher; the Birr screen uses 0.
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 1));
        // The fetch completes asynchronously on the main thread, after the remaining listeners
        // below are attached.
        loadDepositInfo();
        durationContinueButton.setOnClickListener(new DepositCryptoClickListener(this, 1));

        amountContinueButton.setOnClickListener(new DepositCryptoClickListener(this, 2));

        bankContinueButton.setOnClickListener(new DepositCryptoClickListener(this, 3));
        submitDepositButton.setOnClickListener(new DepositCryptoClickListener(this, 4));
        // Copy icon handled by IntArgListener with code 9.
        copyAccountButton.setOnClickListener(new IntArgListener(this, 9));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the picker request code, a success result and non-null data; a cancelled pick
        // returns null data.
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
            // Any failed, cancelled or other-code result lands here.
            Toast.makeText(this, "No Image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Each back press moves one step back and redraws, e.g. step 3 returns to bankLayout at
        // step 2.
        if (currentStep > 0) {
            currentStep--;
            stepView.goToStep(currentStep, true);
            showStep(currentStep);
        } else {
            // From step 0 the default back action closes the activity.
            super.onBackPressed();
        }
    }

    public final void loadDepositInfo() {
        // Server-only read: offline it fails to AppInfoFailureListener with code 1 instead of
        // using cached data, and a result goes to AccountDataListener with code 1.
        firestore.collection("appInfo")
                .document("depositAccountCrypto")
                .get(Source.SERVER)
                .addOnSuccessListener(new AccountDataListener(this, 1))
                .addOnFailureListener(new AppInfoFailureListener(this, 1));
    }

    // Banks whose currency field is "Crypto-Binance"
    public static void loadCryptoBanks(DepositAccountCryptoActivity activity) {
        // Results go to ListQuerySuccessListener with code 3 and errors to
        // DepositCryptoFailureListener with code 0.
        activity.firestore.collection("banks")
                .whereEqualTo("currency", "Crypto-Binance")
                .get(Source.SERVER)
                .addOnSuccessListener(new ListQuerySuccessListener(activity, 3))
                .addOnFailureListener(new DepositCryptoFailureListener(activity, 0));
    }

    public final void showStep(int step) {
        // Exactly one step layout is visible after each case.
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
                // The typed text is shown as entered, without currency formatting.
                confirmPaidAmountTextView.setText(amountInput.getText());
                confirmFeeTextView.setText(currencyFormat.format(feeAmount));
                // The amount line shows totalAmount, the amount after the fee (convertedAmount holds the fee percentage).
                confirmAmountTextView.setText(currencyFormat.format(totalAmount));
                // Duration text plus a unit suffix, e.g. "15" becomes "15 Minutes".
                confirmDurationTextView.setText(depositDurationTextView.getText() + " Minutes");
                break;
            default:
                // Indices outside 0 to 3 leave the layouts as they were and only show a toast.
                Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBankSelected(Bank bank) {
        // Stored so the later steps can read the chosen entry.
        bankName = bank.getName();
        ownerName = bank.getOwnerName();
        accountNumber = bank.getAccountNumber();

        // The account number is copied right away so the user can paste it when sending funds.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Account Number", accountNumber);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Address Copied", Toast.LENGTH_SHORT).show();

        // For name "A", owner "B", account "xyz" this yields "Selected Bank: A\nName: B\nAccount
        // Number: xyz".
        selectedBankInfo = "Selected Bank: " + bank.getName() +
                "\nName: " + bank.getOwnerName() +
                "\nAccount Number: " + bank.getAccountNumber();
        // Reveals the payment panel on the first pick; later picks replace its three values.
        bankInfoLayout.setVisibility(View.VISIBLE);
        accountNumberTextView.setText(bank.getAccountNumber());
        accountNameTextView.setText(bank.getOwnerName());
        bankNameTextView.setText(bank.getName());
    }
}
