package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.model.CardTopup;
import com.draleno.olinkwallet.model.Withdraw;

import java.util.Iterator;

import store.DocumentData;
import store.QueryResult;

public final class AccountBalanceSuccessListener implements OnSuccessListener {

    public final int mode;
    public final AccountBalanceActivity activity;

    public AccountBalanceSuccessListener(AccountBalanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        QueryResult querySnapshot = (QueryResult) result;
        switch (mode) {
            case 0: {
                activity.topups.clear();
                Iterator it = querySnapshot.iterator();
                while (it.hasNext()) {
                    activity.topups.add((CardTopup) ((DocumentData) it.next()).toObject(CardTopup.class));
                }
                activity.topupAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                activity.withdrawals.clear();
                Iterator it = querySnapshot.iterator();
                while (it.hasNext()) {
                    activity.withdrawals.add((Withdraw) ((DocumentData) it.next()).toObject(Withdraw.class));
                }
                activity.withdrawAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
