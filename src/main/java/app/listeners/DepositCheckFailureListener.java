/*
 * Handles a failed Firebase task on the account Birr deposit screen, with the branch chosen by
 * action. Action 0 means the current deposit details could not be checked. In that case the status
 * card turns into a red "Deposits Unavailable" state, the duration controls, progress bar and step
 * view are hidden, and a Snackbar offers a retry. Every other action hands the screen to
 * DepositAccountBirrActivity.showP2pPriceError.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.R;

public final class DepositCheckFailureListener implements OnFailureListener {
    public final int action;
    public final DepositAccountBirrActivity activity;

    @Override
    public final void onFailure(Exception e) {
        switch(this.action) {
        case 0:
            DepositAccountBirrActivity deposit = this.activity;
            deposit.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
            deposit.depositStatusImageView.setBackgroundResource(R.color.card_background);
            deposit.depositStatusTitleTextView.setText("Deposits Unavailable");
            deposit.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
            // 0 is View.VISIBLE and 8 is View.GONE. The status card and status layout are shown
            // and the step flow is hidden, so only the error state stays on screen.
            deposit.depositStatusCardView.setVisibility(0);
            deposit.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
            deposit.depositTimeLayout.setVisibility(8);
            deposit.durationContinueButton.setVisibility(8);
            deposit.statusLayout.setVisibility(0);
            deposit.progressBar.setVisibility(8);
            deposit.stepView.setVisibility(8);
            // 60000 is the Snackbar duration in milliseconds, which is one minute, so the retry
            // action stays available for that long.
            Snackbar snackbar = Snackbar.make(deposit.contentView, "Failed to check current deposit details", 60000);
            // IntArgListener kind 8 handles the retry tap, with this listener as its owner.
            snackbar.setAction("Retry", new app.handlers.IntArgListener(this, 8));
            snackbar.show();
            return;
        default:
            DepositAccountBirrActivity.showP2pPriceError(this.activity);
            return;
        }
    }

    public DepositCheckFailureListener(DepositAccountBirrActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
