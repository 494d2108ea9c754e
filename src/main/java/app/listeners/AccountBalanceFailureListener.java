/*
 * Shows a short toast when a task from AccountBalanceActivity fails, with the text chosen by the
 * mode given at construction. Mode 0 reports top-up requests, 1 the account balance, 2 withdraw
 * requests, and any other value a generic balance failure.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.AccountBalanceActivity;

public final class AccountBalanceFailureListener implements OnFailureListener {
    /**
     * Selects the message in onFailure and is fixed for the life of the listener.
     */
    public final int mode;
    public final AccountBalanceActivity activity;

    public AccountBalanceFailureListener(AccountBalanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception is never inspected, so only mode decides the text; duration 0 is
        // Toast.LENGTH_SHORT.
        switch (mode) {
            case 0: {
                int state = AccountBalanceActivity.STATE;
                activity.getClass();
                Toast.makeText(activity, "Failed to get top-up requests", 0).show();
                return;
            }
            case 1: {
                int state = AccountBalanceActivity.STATE;
                activity.getClass();
                Toast.makeText(activity, "Failed to fetch account balance", 0).show();
                return;
            }
            case 2: {
                int state = AccountBalanceActivity.STATE;
                activity.getClass();
                Toast.makeText(activity, "Failed to get withdraw requests", 0).show();
                return;
            }
            default: {
                int state = AccountBalanceActivity.STATE;
                activity.getClass();
                Toast.makeText(activity, "Failed to fetch balance", 0).show();
                return;
            }
        }
    }
}
