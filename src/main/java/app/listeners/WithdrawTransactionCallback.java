/*
 * Firestore transaction body for a withdrawal. It reads the user's document inside the
 * transaction, then writes both amounts computed from that read in one update. Firestore may run
 * apply again if the document changes meanwhile, so every run starts from a fresh read.
 */
package app.listeners;

import com.google.firebase.firestore.FirebaseFirestore;
import com.draleno.olinkwallet.WithdrawActivity;

import java.util.HashMap;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

/**
 * Moves a withdrawal from account_balance to account_pending in one write, each built on the value
 * stored when the transaction runs, so neither lands without the other or over a newer value.
 */
public final class WithdrawTransactionCallback implements Transaction.Function<Void> {
    public final WithdrawActivity activity;
    public final double amount;

    public WithdrawTransactionCallback(WithdrawActivity activity, double amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final Void apply(Transaction transaction) throws FirebaseFirestoreException {
        FirebaseFirestore firestore = transaction.firestore;
        DocumentReference userRef = activity.firestore.collection("users").document(activity.userId);
        // The read has to come before the update, because Firestore transactions require all reads
        // before any write.
        DocumentSnapshot user = transaction.get(userRef);
        Double balance = user.getDouble("account_balance");
        Double pending = user.getDouble("account_pending");

        HashMap<String, Object> update = new HashMap<>();
        // A missing field counts as 0.0. Example: balance 100, pending 20 and amount 30 give
        // account_balance 70 and account_pending 50.
        update.put("account_balance", (balance != null ? balance : 0.0) - amount);
        update.put("account_pending", (pending != null ? pending : 0.0) + amount);
        transaction.update(userRef, firestore.userDataReader.parseUpdateMap(update));
        return null;
    }
}
