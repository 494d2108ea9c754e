/*
 * Lists the signed-in user's deposits by querying the Firestore "deposits" collection for
 * documents whose userId matches, ordered by timestamp ascending. Results go to
 * ListQuerySuccessListener and errors go to DepositReferralFailureListener, and both are given
 * this activity. The adapter reads the same deposits list, so whatever fills that list is what the
 * RecyclerView shows. The query runs from onCreate and again from every onPostResume.
 */
package com.draleno.olinkwallet;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import app.listeners.DepositReferralFailureListener;
import app.listeners.ListQuerySuccessListener;
import androidx.appcompat.app.AppCompatActivity;

import ui.WindowInsetsListener;

import java.util.ArrayList;

import app.history.DepositTransferAdapter;

import androidx.core.view.ViewCompat;


public class DepositListActivity extends AppCompatActivity {

    public RecyclerView depositsRecyclerView;
    public FirebaseFirestore firestore;
    public String userId;

    // Transfers
    public final ArrayList deposits = new ArrayList<>();
    public DepositTransferAdapter depositAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(12));


        depositsRecyclerView = findViewById(R.id.recyclerViewDeposits);
        depositsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        firestore = FirebaseFirestore.getInstance();
        // Needs a signed-in Firebase user when this screen opens; the uid is captured once and
        // reused for every reload.
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        //Adapter
        DepositTransferAdapter adapter = new DepositTransferAdapter(0);
        adapter.host = new ArrayList<>();
        // The adapter gets this activity's deposits list itself, not a copy, so both refer to one
        // list.
        adapter.items = deposits;
        adapter.extra = this;
        depositAdapter = adapter;
        depositsRecyclerView.setAdapter(adapter);

        loadDeposits();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Runs after each resume, including the first one that follows onCreate, so opening the
        // screen issues the query twice.
        loadDeposits();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        depositAdapter.g();
    }

    public final void loadDeposits() {
        firestore.collection("deposits")
                .whereEqualTo("userId", userId)
                .orderBy("timestamp")
                .get()
                .addOnSuccessListener(new ListQuerySuccessListener(this, 7))
                .addOnFailureListener(new DepositReferralFailureListener(this, 3));
    }
}
