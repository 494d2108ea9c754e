/*
 * Handles the Retry action on deposit-check messages: it shows a short "Retrying" snackbar, puts
 * the owner's DepositAccountBirrActivity back into its loading state, and two seconds later runs a
 * DepositSettingsRetryRunnable on the main thread. The action value fixed at construction only
 * decides which code that runnable receives.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.draleno.olinkwallet.DepositAccountBirrActivity;

public final class DepositRetryClickListener implements View.OnClickListener {
    public final int action;
    public final DepositCheckSuccessListener owner;

    @Override
    public final void onClick(View view) {
        // Action 0 posts runnable code 23; every other action value falls to the default and posts
        // code 24, and the two branches are otherwise identical.
        switch(this.action) {
        case 0:
            Snackbar snackbar = Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT);
            snackbar.show();
            DepositAccountBirrActivity deposit = this.owner.activity;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the spinner replaces the status
            // panel while the delayed retry is pending.
            deposit.progressBar.setVisibility(0);
            deposit.statusLayout.setVisibility(8);
            (new Handler(Looper.getMainLooper())).postDelayed(new DepositSettingsRetryRunnable(this, 23), 2000L);
            return;
        default:
            Snackbar retrySnackbar = Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT);
            retrySnackbar.show();
            DepositAccountBirrActivity depositActivity = this.owner.activity;
            depositActivity.progressBar.setVisibility(0);
            depositActivity.statusLayout.setVisibility(8);
            (new Handler(Looper.getMainLooper())).postDelayed(new DepositSettingsRetryRunnable(this, 24), 2000L);
            return;
        }
    }

    public DepositRetryClickListener(DepositCheckSuccessListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
