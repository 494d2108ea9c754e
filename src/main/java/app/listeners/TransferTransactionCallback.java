/*
 * Moves amount between two user documents in one Firestore transaction: the document named by
 * recipientId has its account_balance lowered by amount, and the one named by
 * activity.pendingTransferId has it raised by amount. Both documents are read before either is
 * written, as Firestore transactions require.
 */
package app.listeners;

import com.google.firebase.firestore.FirebaseFirestore;
import com.draleno.olinkwallet.TransferMoneyActivity;

import java.util.HashMap;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

public final class TransferTransactionCallback implements Transaction.Function<Void> {
    public final TransferMoneyActivity activity;
    public final String recipientId;
    public final double amount;

    public TransferTransactionCallback(TransferMoneyActivity activity, String recipientId, double amount) {
        this.activity = activity;
        this.recipientId = recipientId;
        this.amount = amount;
    }

    @Override
    public final Void apply(Transaction transaction) throws FirebaseFirestoreException {
        // The transaction's own Firestore instance supplies the userDataReader that turns the
        // plain maps below into update data.
        FirebaseFirestore firestore = (FirebaseFirestore) transaction.firestore;
        DocumentReference recipientRef = activity.firestore.collection("users").document(recipientId);
        DocumentReference pendingRef = activity.firestore.collection("users").document(activity.pendingTransferId);

        // getDouble returns a Double, so a missing field throws NullPointerException on unboxing
        // and the transaction fails; e.g. a balance of 500.0 with amount 200.0 gives 300.0.
        double pendingBalance = transaction.get(recipientRef).getDouble("account_balance") - amount;

        Double currentBalance = transaction.get(pendingRef).getDouble("account_balance");
        // A missing balance on this side counts as 0, e.g. null plus 200.0 gives 200.0.
        double newBalance = (currentBalance != null ? currentBalance : 0.0) + amount;

        HashMap<String, Object> pendingUpdate = new HashMap<>();
        pendingUpdate.put("account_balance", pendingBalance);
        transaction.update(recipientRef, firestore.userDataReader.parseUpdateMap(pendingUpdate));
        HashMap<String, Object> newUpdate = new HashMap<>();
        newUpdate.put("account_balance", newBalance);
        transaction.update(pendingRef, firestore.userDataReader.parseUpdateMap(newUpdate));
        // Firestore may run apply again if either document changes concurrently, so the function
        // must not change anything outside the transaction.
        return null;
    }
}
