/*
 * Builds the account screen from intent extras and four Firestore reads started in onCreate: the
 * user document, appInfo/cardTopup, and the user's top-ups and withdrawals, newest first. Each
 * read reports to its own listener, picked by a small number, which fills the activity's public
 * fields. Each history list is shared with its HistoryAdapter, so the listeners fill the same
 * objects the RecyclerViews show. Button clicks go to BalanceActionListener modes 0 to 2.
 */
package com.draleno.olinkwallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.draleno.olinkwallet.model.CardTopup;
import com.draleno.olinkwallet.model.Withdraw;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.history.HistoryAdapter;
import app.listeners.AccountBalanceFailureListener;
import app.listeners.AccountBalanceListener;
import app.listeners.AccountBalanceSuccessListener;
import app.listeners.AccountDataListener;
import app.listeners.BalanceActionListener;
import app.listeners.AppInfoFailureListener;

/**
 * The account balance, pending and earned amounts, the card top-up from the balance, and the lists
 * of card top-ups and withdrawals.
 */
public class AccountBalanceActivity extends AppCompatActivity {
    public static final int STATE = 0;
    public static final int INITIAL_STATE = 0;

    public FirebaseFirestore firestore;
    public TextView balanceText;
    public TextView pendingText;
    public TextView earnedText;
    public double accountBalance;
    public double accountPending;
    public double accountEarned;
    // Top-up settings from appInfo/cardTopup (AccountDataListener kind 0)
    public double topUpAmount;
    public double minimumTopUp;
    public double maximumTopUp;
    public double feeRate;
    public double flatFee;
    public String durationMinutes;
    /**
     * Example: 1234.5 formats as $1,234.50. The DecimalFormat casts in onCreate rely on this field
     * being created as a DecimalFormat.
     */
    public NumberFormat currencyFormat = new DecimalFormat("$#,##0.00");
    public String userId;
    public String cardId;
    public String cardNumber;
    public String userEmail;
    public String phoneNumber;
    public String userName;
    /**
     * The adapters receive these same list objects, so the activity and each adapter always refer
     * to one list.
     */
    public ArrayList<CardTopup> topups = new ArrayList<>();
    public ArrayList<Withdraw> withdrawals = new ArrayList<>();
    public HistoryAdapter topupAdapter;
    public HistoryAdapter withdrawAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        firestore = FirebaseFirestore.getInstance();
        // user_id must be present, because it names the users document and filters both history
        // queries.
        userId = getIntent().getStringExtra("user_id");
        cardId = getIntent().getStringExtra("card_id");
        cardNumber = getIntent().getStringExtra("card_number");
        userEmail = getIntent().getStringExtra("userEmail");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        userName = getIntent().getStringExtra("userName");

        balanceText = findViewById(R.id.balanceText);
        pendingText = findViewById(R.id.pendingText);
        earnedText = findViewById(R.id.earnedText);
        findViewById(R.id.earnedButton).setOnClickListener(new BalanceActionListener(this, 0));
        findViewById(R.id.withdrawButton).setOnClickListener(new BalanceActionListener(this, 1));
        findViewById(R.id.topUpButton).setOnClickListener(new BalanceActionListener(this, 2));

        topupAdapter = historyAdapter(0, topups, R.id.topupsRecyclerView);
        withdrawAdapter = historyAdapter(1, withdrawals, R.id.withdrawalsRecyclerView);

        // Two success listeners, kinds 0 and 1, are attached to the one user read, so a single
        // fetch serves both.
        firestore.collection("users").document(userId).get()
                .addOnSuccessListener(new AccountBalanceListener(this, (DecimalFormat) currencyFormat, 0))
                .addOnSuccessListener(new AccountBalanceListener(this, (DecimalFormat) currencyFormat, 1))
                .addOnFailureListener(new AccountBalanceFailureListener(this, 1));
        firestore.collection("appInfo").document("cardTopup").get()
                .addOnSuccessListener(new AccountDataListener(this, 0))
                .addOnFailureListener(new AppInfoFailureListener(this, 0));
        loadTopups();
        // An equality filter on userId combined with ordering on timestamp needs a matching
        // composite index in Firestore for the query to run.
        firestore.collection("withdraws").whereEqualTo("userId", userId).orderBy("timestamp", Query.Direction.DESCENDING).get()
                .addOnSuccessListener(new AccountBalanceSuccessListener(this, 1))
                .addOnFailureListener(new AccountBalanceFailureListener(this, 2));
    }

    /**
     * Kept apart from onCreate so the top-up list can be fetched again without repeating the other
     * reads.
     */
    public void loadTopups() {
        firestore.collection("cardTopups").whereEqualTo("userId", userId).orderBy("timestamp", Query.Direction.DESCENDING).get()
                .addOnSuccessListener(new AccountBalanceSuccessListener(this, 0))
                .addOnFailureListener(new AccountBalanceFailureListener(this, 0));
    }

    /**
     * Creates the adapter for the given mode and gives it the shared list and an empty timer list.
     * It then attaches the adapter, with a vertical LinearLayoutManager, to the RecyclerView with
     * listId.
     */
    private HistoryAdapter historyAdapter(int mode, ArrayList items, int listId) {
        HistoryAdapter adapter = new HistoryAdapter(mode);
        adapter.activity = this;
        adapter.items = items;
        adapter.timers = new ArrayList();
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        topupAdapter.g();
        withdrawAdapter.g();
    }
}
