/*
 * Receives Firestore results for the withdraw screen in two modes chosen by kind. Kind 0 takes one
 * document and sets activity.accountPending from its account_pending field. Any other kind takes a
 * query result, rebuilds activity.bankList from its documents and tells bankAdapter to redraw.
 * Both write straight into the activity's fields rather than returning anything.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.WithdrawActivity;
import com.draleno.olinkwallet.classes.Bank;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class WithdrawDataSuccessListener implements OnSuccessListener {

    public final WithdrawActivity activity;
    public final int kind;
    public WithdrawDataSuccessListener(WithdrawActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0 : {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                int defaultFlags = WithdrawActivity.DEFAULT_FLAGS;
                WithdrawActivity activity = this.activity;
                activity.getClass();
                // A missing document and a missing field both give 0.0, so accountPending is never left
                // null.
                if (documentSnapshot.exists()) {
                    // getDouble returns a boxed Double so that a missing or null field shows up as
                    // null; unboxing it straight into a primitive would throw
                    // NullPointerException.
                    Double pending = documentSnapshot.getDouble("account_pending");
                    if (pending == null) {
                        activity.accountPending = 0.0;
                    } else {
                        activity.accountPending = pending;
                    }
                } else {
                    activity.accountPending = 0.0;
                }
                break;
            }
            default: {
                QuerySnapshot queryDocumentSnapshots = (QuerySnapshot) o;
                // Clear the existing list
                ArrayList<Bank> bankList = this.activity.bankList;
                // Clearing first makes a repeated load replace the banks instead of appending
                // duplicates; the list is filled in place, so every holder of this same reference
                // sees the new contents.
                bankList.clear();

                // Loop through each document and add it to the list
                Iterator iterator = queryDocumentSnapshots.iterator();
                while (iterator.hasNext()) {
                    // Each document is mapped to Bank by matching field names, and banks are added
                    // in the order the query result yields them.
                    Bank bank = ((DocumentSnapshot) iterator.next()).toObject(Bank.class);
                    bankList.add(bank);
                }

                // Notify the adapter that the data has changed
                this.activity.bankAdapter.notifyDataSetChanged();
                break;
            }
        }

    }



}
