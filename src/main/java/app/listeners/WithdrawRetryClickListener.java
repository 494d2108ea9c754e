/*
 * Runs the Retry action from the withdraw snackbars: it shows a brief "Retrying" message, makes
 * the owning WithdrawActivity spinner visible again, and two seconds later posts an ActionRunnable
 * on the main thread.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.draleno.olinkwallet.WithdrawActivity;

public final class WithdrawRetryClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawDataListener owner;

    @Override
    public final void onClick(View view) {
        // Action 0, from the unparsable-duration snackbar, posts code 7; any other action,
        // including 1 from the missing-settings snackbar, posts code 8.
        switch(this.action) {
        case 0:
            Snackbar snackbar = Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT);
            snackbar.show();
            WithdrawActivity withdraw = this.owner.activity;
            withdraw.progressBar.setVisibility(0);
            (new Handler(Looper.getMainLooper())).postDelayed(new ActionRunnable(this, 7), 2000L);
            return;
        default:
            Snackbar retrySnackbar = Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT);
            retrySnackbar.show();
            WithdrawActivity withdrawActivity = this.owner.activity;
            withdrawActivity.progressBar.setVisibility(0);
            (new Handler(Looper.getMainLooper())).postDelayed(new ActionRunnable(this, 8), 2000L);
            return;
        }
    }

    public WithdrawRetryClickListener(WithdrawDataListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
