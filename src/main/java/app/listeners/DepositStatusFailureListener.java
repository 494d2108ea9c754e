/*
 * Handles a failed deposit status or price lookup for DepositCardBirrActivity. Mode 0 switches the
 * screen into a deposits-unavailable state with a Retry snackbar; any other mode leaves the layout
 * alone and lets the activity show its price error.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.R;

import app.handlers.IntArgListener;
import com.google.android.material.snackbar.Snackbar;

public final class DepositStatusFailureListener implements OnFailureListener {
    public final int mode;
    public final DepositCardBirrActivity activity;

    public DepositStatusFailureListener(DepositCardBirrActivity depositCardBirrActivity, int mode) {
        this.mode = mode;
        this.activity = depositCardBirrActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0:
                // The card gets a close icon, red rounded background and explanatory text so the
                // user sees why no deposit can start.
                this.activity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                this.activity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                this.activity.depositStatusTitleText.setText("Deposits Unavailable");
                this.activity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: the status card and layout show
                // while the time layout, continue button, progress bar and step view are removed.
                this.activity.depositStatusCardView.setVisibility(0);
                this.activity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                this.activity.depositTimeLayout.setVisibility(8);
                this.activity.durationContinueButton.setVisibility(8);
                this.activity.statusLayout.setVisibility(0);
                this.activity.progressBar.setVisibility(8);
                this.activity.stepView.setVisibility(8);
                // Duration 60000 is read as milliseconds, keeping the snackbar up for a minute
                // unless dismissed or retried.
                Snackbar snackbar = Snackbar.make(this.activity.contentView, "Failed to check current deposit details", 60000);
                IntArgListener listener = new IntArgListener(this, 12);
                snackbar.setAction("Retry", listener);
                snackbar.show();
                return;
            default:
                // Any mode other than 0 takes this path with no change to the status views.
                DepositCardBirrActivity.showPriceError(this.activity);
                return;
        }
    }
}
