/*
 * Screen for sending money to another user and showing the current user's transaction history.
 * onCreate needs the "username", "email" and "profile_image" intent extras and finishes when any
 * of them is missing. It then wires the views and gives the profile image, send button and email
 * search to listener objects built with this activity and an integer code. Two reads report back
 * to TransferLoadListener instances: code 1 gets the current user's document from the server, and
 * code 0 gets the transaction list from loadTransactions. A back press first closes an open
 * recipient card and only leaves the screen on the next press.
 */
package com.draleno.olinkwallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import app.listeners.ScreenActionClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;
import java.util.ArrayList;

import app.listeners.TransferQueryListener;
import app.listeners.TransferLoadListener;
import app.listeners.TransferQueryFailureListener;

import app.history.DepositTransferAdapter;

import app.handlers.IntArgListener;


import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.Query;

public class TransferMoneyActivity extends AppCompatActivity {

    public static final int INITIAL_STEP = 0;

    public EditText amountEditText;
    public NumberFormat currencyFormat;
    public RecyclerView cardTopUpsRecyclerView;
    public Button sendMoneyButton;
    public MaterialCardView recipientCard;
    public SearchView emailSearchView;
    public TextView recipientNameView, recipientEmailView;
    public CircleImageView profileImageView;
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    public ProgressBar progressBar;
    public LinearLayout topUpHistoryLayout;
    public DepositTransferAdapter transactionAdapter;
    /**
     * The adapter is given this same list instance in onCreate, so whatever is added here is what
     * the history list shows.
     */
    public final ArrayList _transactions = new ArrayList<>();

    /**
     * username, email and profileImageUrl are filled from the launching intent; the pending
     * transfer fields are not written anywhere in this class.
     */
    public String pendingTransferId, pendingNote, pendingReference, username, email, profileImageUrl;
    public double pendingAmount;


    @Override
    public void onBackPressed(){
        // A visible recipient card means a recipient was picked, so the first back press returns
        // to the search view and history instead of leaving; a second press then exits.
        if(recipientCard.getVisibility() == View.VISIBLE){
            recipientCard.setVisibility(View.GONE);
            emailSearchView.setVisibility(View.VISIBLE);
            topUpHistoryLayout.setVisibility(View.VISIBLE);
            // Clearing the amount and recipient labels keeps the next recipient from showing the
            // previous one's values.
            amountEditText.setText("");
            recipientNameView.setText("");
            recipientEmailView.setText("");
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_transfer_money);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        emailSearchView = findViewById(R.id.emailSearchEditText);
        amountEditText = findViewById(R.id.amountEditText);
        recipientNameView = findViewById(R.id.recipientNameTextView);
        recipientEmailView = findViewById(R.id.recipientEmailTextView);
        profileImageView = findViewById(R.id.profile_image);
        recipientCard = findViewById(R.id.recipientCard);
        sendMoneyButton = findViewById(R.id.sendMoneyButton);
        progressBar = findViewById(R.id.progressBar);

        topUpHistoryLayout = findViewById(R.id.cardTopUpHistoryLayout);
        cardTopUpsRecyclerView = findViewById(R.id.recyclerViewCardTopUps);
        cardTopUpsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        username = getIntent().getStringExtra("username");
        // finish() does not stop onCreate, so each missing-extra check must return or the rest of
        // setup would run with a null value.
        if (username == null) {
            Toast.makeText(this, "Username not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        email = getIntent().getStringExtra("email");
        if (email == null) {
            Toast.makeText(this, "Email not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        profileImageUrl = getIntent().getStringExtra("profile_image");
        if (profileImageUrl == null) {
            Toast.makeText(this, "Profile image URL not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        currencyFormat = NumberFormat.getCurrencyInstance();
        // Uses the device locale's currency fixed at two decimals, so 5 prints with two fraction
        // digits, for example as $5.00 in a US locale.
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);

        // The integer passed along with this activity picks which action the shared listener class
        // performs.
        profileImageView.setOnClickListener(new IntArgListener(this, 23));

        sendMoneyButton.setOnClickListener(new ScreenActionClickListener(this, 7));

        // Assumes a signed-in user; a null getCurrentUser() would throw here.
        String userId = auth.getCurrentUser().getUid();
        // The adapter is set up through its public fields before it is attached, and extra carries
        // the current user's uid.
        transactionAdapter = new DepositTransferAdapter(1);
        transactionAdapter.host = this;
        transactionAdapter.items = _transactions;
        transactionAdapter.extra = userId;
        cardTopUpsRecyclerView.setAdapter(transactionAdapter);

        emailSearchView.setOnQueryTextListener(new TransferQueryListener(this));

        String currentUserId = auth.getCurrentUser().getUid();
        // Source.SERVER skips the local cache, so this read fails instead of returning cached data
        // when the backend cannot be reached.
        firestore.collection("users").document(currentUserId).get(Source.SERVER)
                .addOnSuccessListener(new TransferLoadListener(this, 1));
        loadTransactions();

    }

    public void loadTransactions() {
        // Shown before the query is sent; nothing in this method hides it again.
        progressBar.setVisibility(View.VISIBLE);
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Query collection = FirebaseFirestore.getInstance().collection("transactions");
        FieldPath field = FieldPath.of("participants");
        // Matches transaction documents whose participants array holds the current uid as one of
        // its elements.
        Filter MongoQuery = Filter.arrayContains(field, userId);
        // Results arrive in ascending date order. Firestore needs a composite index for an
        // array-contains filter combined with ordering on another field. Code 0 routes both the
        // success and the failure outcome.
        collection.where(MongoQuery).orderBy("date").get()
                .addOnSuccessListener(new TransferLoadListener(this, 0))
                .addOnFailureListener(new TransferQueryFailureListener(this, 0));
    }
}
