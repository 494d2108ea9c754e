/*
 * Receives Firestore successes for the transfer screen, with the action code choosing how the
 * result is read. Code 0 treats the result as a query of past transfers and refreshes the list.
 * Any other code treats it as a single account document and caches its balance.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.olinkwallet.TransferMoneyActivity;
import com.draleno.olinkwallet.model.Transfer;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransferLoadListener implements OnSuccessListener {
    public final int action;
    public final TransferMoneyActivity activity;

    @Override
    public final void onSuccess(Object result) {
        TransferMoneyActivity transferActivity = this.activity;
        switch(this.action) {
        case 0:
            QuerySnapshot snapshot = (QuerySnapshot) result;
            ArrayList transactions = transferActivity._transactions;
            if (snapshot != null) {
                // The shared list is cleared and refilled in query order, with each document
                // mapped to a Transfer, and the adapter is notified once after the whole batch.
                transactions.clear();
                java.util.List documents = snapshot.getDocuments();

                int size = documents.size();
                int index = 0;
                while (index < size) {
                    Object documentSnapshot = documents.get(index);
                    index++;
                    transactions.add(((DocumentSnapshot) documentSnapshot).toObject(Transfer.class));
                }

                transferActivity.transactionAdapter.notifyDataSetChanged();
                transferActivity.progressBar.setVisibility(8);
                if (transactions.isEmpty()) {
                    Toast.makeText(transferActivity, "No transactions found", 0).show();
                }
                return;
            }

            // A null snapshot also hides the spinner but leaves the previous list contents in
            // place, because the clear only happens in the branch above.
            transferActivity.progressBar.setVisibility(8);
            Toast.makeText(transferActivity, "No transactions found", 0).show();
            return;
        default:
            DocumentSnapshot document = (DocumentSnapshot) result;
            int step = TransferMoneyActivity.INITIAL_STEP;
            if (document.exists()) {
                // pendingAmount is updated only when the document exists. A missing document keeps
                // the prior value, which TransferSuccessListener later reduces after each send.
                transferActivity.pendingAmount = document.getDouble("account_balance");
            }
            return;
        }

    }

    public TransferLoadListener(TransferMoneyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
