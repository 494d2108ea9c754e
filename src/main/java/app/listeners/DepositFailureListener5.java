package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.R;

public final class DepositFailureListener5 implements OnFailureListener {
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
            deposit.depositStatusCardView.setVisibility(0);
            deposit.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
            deposit.depositTimeLayout.setVisibility(8);
            deposit.durationContinueButton.setVisibility(8);
            deposit.statusLayout.setVisibility(0);
            deposit.progressBar.setVisibility(8);
            deposit.stepView.setVisibility(8);
            u7.h snackbar = u7.h.f(deposit.contentView, "Failed to check current deposit details", 60000);
            snackbar.g("Retry", new c7.h(this, 8));
            snackbar.h();
            return;
        default:
            DepositAccountBirrActivity.showPriceError(this.activity);
            return;
        }
    }

    public DepositFailureListener5(DepositAccountBirrActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
