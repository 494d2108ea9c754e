/*
 * Runs the withdrawal screen: it needs a user id and four user details from the intent and closes
 * with a toast when any is missing. Once they are present it sets up a horizontal bank list, whose
 * taps come back through onBankSelected, and starts three server reads: the appInfo/withdraw
 * document and the user's document twice. Each read, the amount watcher and the two buttons use
 * listener objects built with this activity and a numeric code, which read and write its public
 * fields and views. Choosing a bank reveals the account field and the withdraw button, and
 * showPriceError lets a caller put the price views into an error state.
 */
package com.draleno.olinkwallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.BankAdapter;
import app.history.BankSelectListener;
import app.listeners.SuccessDispatcher;
import app.listeners.AmountTextWatcher;
import app.listeners.WithdrawClickListener;
import app.listeners.WithdrawDataListener;
import app.listeners.WithdrawDataSuccessListener;
import app.listeners.WithdrawFailureListener;
import app.listeners.WithdrawDataFailureListener;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;
import com.draleno.olinkwallet.classes.Bank;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class WithdrawActivity extends AppCompatActivity implements BankSelectListener {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Fields are public so the listener classes that receive this activity can reach the views and
     * the loaded values.
     */
    public EditText amountInput, accountInput;
    public TextInputLayout accountInputLayout;
    public TextView bankNameView, totalAmountView, feeDetailView, convertedUsdView,
            depositDurationView, p2pPriceView, birrBalanceView, convertedDollarView, accountBalanceView;
    public ProgressBar progressBar;
    public LinearLayout feeLayout, confirmationLayout, guideLayout;
    public Button continueButton, withdrawButton;
    public Double balanceValue;
    public RecyclerView bankRecyclerView;
    public BankAdapter bankAdapter;
    /**
     * The same list instance is handed to BankAdapter, so it is final; replacing it would leave
     * the adapter showing the old list.
     */
    public final java.util.ArrayList<Bank> bankList = new java.util.ArrayList<>();
    public FirebaseFirestore firestore;
    public String cardId, userName, userEmail, phoneNumber, userId, bankName, accountNumber, withdrawReference;
    public double amountValue, feeValue, totalValue, pendingAmount, minWithdraw;
    public NumberFormat numberFormat;
    public double withdrawPercentage;
    public double accountPending;

    public View rootView;
    public boolean isLoading;
    public Double maxWithdraw;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_withdraw);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        accountBalanceView = findViewById(R.id.account_balance_textview);
        depositDurationView = findViewById(R.id.depositDurationTextView);
        amountInput = findViewById(R.id.editTextAmount);
        accountInput = findViewById(R.id.editTextAccount);
        accountInputLayout = findViewById(R.id.accountInputLayout);
        bankNameView = findViewById(R.id.textViewBankName);
        progressBar = findViewById(R.id.progressBar);
        feeLayout = findViewById(R.id.feeLayout);
        confirmationLayout = findViewById(R.id.confirmationLayout);
        guideLayout = findViewById(R.id.guideLayout);
        continueButton = findViewById(R.id.buttonContinue);
        withdrawButton = findViewById(R.id.buttonWithdraw);
        feeDetailView = findViewById(R.id.depositFeeDetailTextView);
        convertedUsdView = findViewById(R.id.depositTotalAmountTextView);
        convertedDollarView = findViewById(R.id.convertedToDollarTextView);
        totalAmountView = findViewById(R.id.totalAmountTextView);
        firestore = FirebaseFirestore.getInstance();


        // Amounts use the device locale with exactly two decimals, so 1234.5 shows as "1,234.50"
        // under a US locale.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);

        p2pPriceView = findViewById(R.id.p2pPriceTextView);
        birrBalanceView = findViewById(R.id.birrBalanceTextView);

        // Root view
        rootView = findViewById(android.R.id.content);


        // Firestore and storage
        firestore = FirebaseFirestore.getInstance();
        FirebaseStorage.getInstance();

        // userId is checked first because both balance reads use it as a document id; finish()
        // followed by return stops all setup below.
        userId = getIntent().getStringExtra("user_id");
        if (userId == null) {
            Toast.makeText(this, "User ID not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Receiving Intent data
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        userName = getIntent().getStringExtra("userName");
        cardId = getIntent().getStringExtra("card_id");

            // All four extras are required; any single null closes the screen before the list,
            // reads and listeners are set up.
            if (userEmail == null || phoneNumber == null || userName == null || cardId == null) {
            Toast.makeText(this, "User details not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else{
                bankRecyclerView = findViewById(R.id.recyclerViewBanks);
                bankAdapter = new BankAdapter(bankList, this);
                bankRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                bankRecyclerView.setAdapter(bankAdapter);




                // The three reads run at the same time, so their callbacks may arrive in any
                // order.
                loadWithdrawInfo();
                loadUsdBalance();
                loadEtbBalance();

            // Text watcher
            amountInput.addTextChangedListener(new AmountTextWatcher(this, 6));

                continueButton.setOnClickListener(new WithdrawClickListener(this, 0));

                withdrawButton.setOnClickListener(new WithdrawClickListener(this, 1));
        }


    }

    public final void loadWithdrawInfo() {
        // Source.SERVER skips the local cache, so the read fails instead of returning cached
        // values when the server can't be reached.
        firestore.collection("appInfo").document("withdraw").get(Source.SERVER).addOnSuccessListener(new WithdrawDataListener(this, 0))
                .addOnFailureListener(new WithdrawDataFailureListener(this, 0));
    }
    public final void loadUsdBalance() {
        // The pattern and symbol give a fixed dollar format regardless of locale currency; 1234.5
        // formats as "$1,234.50", and the formatter is handed to SuccessDispatcher.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("$");
        formatter.setDecimalFormatSymbols(symbols);
        formatter.applyPattern("\u00a4#,##0.00");

        firestore.collection("users").document(userId).get(Source.SERVER).addOnSuccessListener(new SuccessDispatcher(this, formatter, 8))
                .addOnFailureListener(new WithdrawFailureListener(this, 2));
    }
    public final void loadEtbBalance() {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("$");
        formatter.setDecimalFormatSymbols(symbols);
        formatter.applyPattern("\u00a4#,##0.00");

        // Same document as loadUsdBalance, handled by a different success and failure listener
        // pair and code.
        firestore.collection("users").document(userId).get(Source.SERVER).addOnSuccessListener(new WithdrawDataSuccessListener(this, 0))
                .addOnFailureListener(new WithdrawFailureListener(this, 0));
    }

    @Override
    public final void onBankSelected(Bank bank) {
        // bankName keeps the choice for later steps, while the view shows it to the user.
        bankName = bank.getName();
        bank.getName();
        bankNameView.setText(bank.getName());
        // The account field and withdraw button are made visible only here, once a bank is chosen.
        accountInputLayout.setVisibility(View.VISIBLE);
        withdrawButton.setVisibility(View.VISIBLE);
    }


    /**
     * Static with the activity as an argument; it also disables the amount field so no amount can
     * be typed while prices are unknown.
     */
    public static void showPriceError(WithdrawActivity activity) {
        activity.p2pPriceView.setText("Error checking USDT prices");
        activity.birrBalanceView.setText("Error calculating account balance in ETB");
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.amountInput.setEnabled(false);}

}
