/*
 * Loads a Firestore query result into AccountBalanceActivity's lists and refreshes the matching
 * adapter. Mode 0 maps each document to CardTopup and fills the top-up list; any other mode maps
 * to Withdraw and fills the withdrawals list.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.model.CardTopup;
import com.draleno.olinkwallet.model.Withdraw;

import java.util.Iterator;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class AccountBalanceSuccessListener implements OnSuccessListener {

    public final int mode;
    public final AccountBalanceActivity activity;

    public AccountBalanceSuccessListener(AccountBalanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast requires the task to yield a QuerySnapshot; any other result type throws
        // ClassCastException.
        QuerySnapshot querySnapshot = (QuerySnapshot) result;
        switch (mode) {
            case 0: {
                // Clearing first makes each fetch replace the list instead of appending to it, so
                // a repeated fetch adds no duplicates and an empty result leaves the list empty.
                activity.topups.clear();
                Iterator it = querySnapshot.iterator();
                while (it.hasNext()) {
                    activity.topups.add(((DocumentSnapshot) it.next()).toObject(CardTopup.class));
                }
                // The adapter is notified only after the whole list is rebuilt, so the view
                // refreshes once per result.
                activity.topupAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                activity.withdrawals.clear();
                Iterator it = querySnapshot.iterator();
                while (it.hasNext()) {
                    activity.withdrawals.add(((DocumentSnapshot) it.next()).toObject(Withdraw.class));
                }
                activity.withdrawAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
