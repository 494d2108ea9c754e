/*
 * Retry action for the crypto account deposit screen, reached through the AccountDataListener
 * whose target holds the DepositAccountCryptoActivity. A click shows a Snackbar, swaps the status
 * area for the progress bar and, 2 s later, runs a DepositSettingsRetryRunnable built with this
 * listener.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.draleno.olinkwallet.DepositAccountCryptoActivity;

/**
 * Retry button for the crypto deposit screen. Both branches show the loading state and post a
 * delayed runnable.
 */
public final class AccountCryptoRetryClickListener implements View.OnClickListener {
    /**
     * Only 0 is special-cased; every other branch value passes 27.
     */
    public final int branch;
    /**
     * The activity is read from host.target at click time, so a target set later on that listener
     * is still used. A target of another type throws a ClassCastException.
     */
    public final AccountDataListener host;

    public AccountCryptoRetryClickListener(AccountDataListener accountDataListener, int branch) {
        this.branch = branch;
        this.host = accountDataListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT).show();
                DepositAccountCryptoActivity depositAccountActivity = (DepositAccountCryptoActivity) this.host.target;
                depositAccountActivity.progressBar.setVisibility(View.VISIBLE);
                // The status layout is hidden and progressBar shown at once, so the screen shows
                // loading during the 2000 ms wait.
                depositAccountActivity.statusLayout.setVisibility(View.GONE);

                // The Handler is bound to the main looper, so the delayed runnable runs on the UI
                // thread. The branches differ only in the number passed to
                // DepositSettingsRetryRunnable.
                new Handler(Looper.getMainLooper()).postDelayed(new DepositSettingsRetryRunnable(this, 26), 2000L); // 2 second delay
                break;

            default:
                // Same steps as branch 0. The Snackbar attaches to the clicked view, so it shows
                // in that view's window.
                Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT).show();
                DepositAccountCryptoActivity depositAccountActivity2 = (DepositAccountCryptoActivity) this.host.target;
                depositAccountActivity2.progressBar.setVisibility(View.VISIBLE);
                depositAccountActivity2.statusLayout.setVisibility(View.GONE);

                new Handler(Looper.getMainLooper()).postDelayed(new DepositSettingsRetryRunnable(this, 27), 2000L); // 2 second delay
                break;
        }
    }
}
