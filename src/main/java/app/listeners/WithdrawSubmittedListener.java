/*
 * Success step of a withdraw request. The amounts handed in at construction are copied into the
 * screen's fields, the balance text is redrawn, and a dialog that can only be left through OK then
 * closes the screen. The parent click listener supplies the activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.WithdrawActivity;

import java.util.HashMap;

/**
 * Runs once withdraws/{id} is written: the screen takes the new balance and pending amount, and
 * the success dialog closes the screen.
 */
public final class WithdrawSubmittedListener implements OnSuccessListener {
    public final WithdrawClickListener parent;
    public final HashMap data;
    public final double accountPending;
    public final double newBalance;
    public final HashMap balanceMap;

    public WithdrawSubmittedListener(WithdrawClickListener parent, HashMap data, double accountPending, double newBalance, HashMap balanceMap) {
        this.parent = parent;
        this.data = data;
        this.accountPending = accountPending;
        this.newBalance = newBalance;
        this.balanceMap = balanceMap;
    }

    @Override
    public final void onSuccess(Object o) {
        WithdrawActivity activity = parent.activity;
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The fields take the constructor's values, so the screen shows the result without a new
        // read.
        activity.accountPending = accountPending;
        activity.balanceValue = newBalance;
        activity.accountBalanceView.setText("$" + activity.numberFormat.format(newBalance));
        // The message states pendingAmount, not newBalance. With setCancelable(false), Back is
        // ignored, and only OK, which finishes the activity, closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Withdraw Submitted")
                .setMessage("Your withdraw request of $" + activity.numberFormat.format(activity.pendingAmount)
                        + " to " + activity.bankName + " was received and is pending.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> activity.finish())
                .show();
    }
}
