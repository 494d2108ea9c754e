package app.listeners;

import com.google.firebase.firestore.FirebaseFirestore;
import com.draleno.olinkwallet.TransferMoneyActivity;

import java.util.HashMap;

import store.DocumentRef;
import store.StoreException;
import store.TransactionFunction;
import txn.StoreTransaction;

public final class TransferTransactionCallback implements TransactionFunction {
    public final TransferMoneyActivity activity;
    public final String recipientId;
    public final double amount;

    public TransferTransactionCallback(TransferMoneyActivity activity, String recipientId, double amount) {
        this.activity = activity;
        this.recipientId = recipientId;
        this.amount = amount;
    }

    @Override
    public final void apply(StoreTransaction transaction) throws StoreException {
        FirebaseFirestore firestore = (FirebaseFirestore) transaction.firestore;
        DocumentRef recipientRef = activity.firestore.a("users").document(recipientId);
        DocumentRef pendingRef = activity.firestore.a("users").document(activity.pendingTransferId);

        double pendingBalance = activity.pendingAmount - amount;

        Double currentBalance = transaction.get(pendingRef).getDouble("account_balance");
        double newBalance = (currentBalance != null ? currentBalance : 0.0) + amount;

        HashMap<String, Object> pendingUpdate = new HashMap<>();
        pendingUpdate.put("account_balance", pendingBalance);
        transaction.update(recipientRef, firestore.g.A(pendingUpdate));
        HashMap<String, Object> newUpdate = new HashMap<>();
        newUpdate.put("account_balance", newBalance);
        transaction.update(pendingRef, firestore.g.A(newUpdate));
    }
}
