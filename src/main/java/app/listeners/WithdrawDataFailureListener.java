/*
 * Failure listener for the withdraw screen's reads. Action 0 marks withdrawing as unavailable and
 * offers a retry; any other action falls through to WithdrawActivity.showPriceError.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.WithdrawActivity;

public final class WithdrawDataFailureListener implements OnFailureListener {
    public final int action;
    public final WithdrawActivity activity;

    @Override
    public final void onFailure(Exception e) {
        switch(this.action) {
        case 0:
            WithdrawActivity withdraw = this.activity;
            withdraw.depositDurationView.setText("Withdraw Unavailable");
            // 4 is View.INVISIBLE, so the bar keeps its space in the layout. The snackbar stays
            // for 60000 ms, one minute, so Retry remains reachable that long.
            withdraw.progressBar.setVisibility(4);
            Snackbar snackbar = Snackbar.make(withdraw.rootView, "Failed to check current withdraw details", 60000);
            snackbar.setAction("Retry", new app.handlers.IntArgListener(this, 24));
            snackbar.show();
            return;
        default:
            WithdrawActivity.showPriceError(this.activity);
            return;
        }
    }

    public WithdrawDataFailureListener(WithdrawActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
