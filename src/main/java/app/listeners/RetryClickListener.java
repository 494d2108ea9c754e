/*
 * Handles retry clicks on the deposit status view. Both modes show a short Retrying snackbar, show
 * the activity's progress bar and hide its status layout at once. They then post a runnable to the
 * main thread after 2000 ms. Mode 0 posts a DepositSettingsRetryRunnable built with code 29; any
 * other mode posts an ActionRunnable built with code 0.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.draleno.olinkwallet.DepositCardBirrActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the activity whose progress bar and status layout the click toggles.
     */
    public final DepositStatusListener fragment;

    public RetryClickListener(DepositStatusListener depositStatusFragment, int i) {
        this.mode = i;
        this.fragment = depositStatusFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT).show();
                DepositCardBirrActivity home = this.fragment.activity;
                home.progressBar.setVisibility(View.VISIBLE);
                home.statusLayout.setVisibility(View.GONE);
                // The 2000 ms delay runs on the main looper, so the posted runnable can update
                // views directly.
                new Handler(Looper.getMainLooper()).postDelayed(new DepositSettingsRetryRunnable(this, 29), 2000);
                break;
            default:
                Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT).show();
                DepositCardBirrActivity home2 = this.fragment.activity;
                home2.progressBar.setVisibility(View.VISIBLE);
                home2.statusLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 0), 2000);
        }
    }
}
