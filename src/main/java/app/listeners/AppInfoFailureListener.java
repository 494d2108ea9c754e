/*
 * Play Services failure listener shared by several screens, where mode fixes how target is cast.
 * The deposit and fee modes put their screen into a failed state and show a 60-second Snackbar.
 * Its Retry action is an IntArgListener built with this listener, which reads the activity back
 * from target. The default mode instead reschedules a token refresh with a growing delay.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.view.View;
import android.widget.Toast;

import app.handlers.IntArgListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.R;

/**
 * Failure handler whose mode fixes the target type. 0 is AccountBalanceActivity, 1
 * DepositAccountCryptoActivity, 2 DepositCardCryptoActivity, 3 PendingPaymentActivity. Otherwise
 * the target is a ve.a_2 whose b field must be an x8.h.
 */
public final class AppInfoFailureListener implements OnFailureListener {
    public final int mode;
    /**
     * Public so the Retry IntArgListener can reach the activity through it.
     */
    public final Object target;

    /**
     * obj becomes target and i becomes mode. Nothing is checked here, so a wrong pairing only
     * fails inside onFailure.
     */
    public AppInfoFailureListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Any mode outside 0 to 3 reaches the token-refresh branch.
        int i = this.mode;
        switch (i) {
            case 0:
                final AccountBalanceActivity accountBalanceActivity = (AccountBalanceActivity) this.target;
                // Only a message appears here. The activity's top-up fields keep whatever values
                // they already had.
                Toast.makeText(accountBalanceActivity, "Failed to check current top-up duration", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) this.target;
                // The red close icon, title and message replace whatever status the screen showed
                // before.
                depositAccountCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                depositAccountCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                depositAccountCryptoActivity.depositStatusTitleTextView.setText("Deposits Unavailable");
                depositAccountCryptoActivity.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
                depositAccountCryptoActivity.depositStatusCardView.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                // With the time row and continue button gone, the Retry action below is the only
                // way forward. The status area stays visible to show why.
                depositAccountCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                depositAccountCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                depositAccountCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                // The progress bar a retry turned on is hidden here, so a second failure after
                // Retry lands back on this same layout.
                depositAccountCryptoActivity.progressBar.setVisibility(View.GONE);
                // The step indicator is hidden too, so no step can be tapped while deposits are
                // unavailable.
                depositAccountCryptoActivity.stepView.setVisibility(View.GONE);
                // 60000 is a duration in milliseconds, so the Snackbar stays for a minute rather
                // than the standard short or long length.
                Snackbar accountSnackbar = Snackbar.make(depositAccountCryptoActivity.contentView, "Failed to check current deposit details", 60000);
                // Kind 10 makes IntArgListener read target as a DepositAccountCryptoActivity and
                // call loadDepositInfo.
                accountSnackbar.setAction("Retry", new IntArgListener(this, 10));
                accountSnackbar.show();
                return;
            case 2:
                DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) this.target;
                depositCardCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                depositCardCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                depositCardCryptoActivity.depositStatusTitleText.setText("Deposits Unavailable");
                depositCardCryptoActivity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                depositCardCryptoActivity.depositStatusCardView.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                // Same failure layout as mode 1, using the card activity's field names.
                depositCardCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                depositCardCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.progressBar.setVisibility(View.GONE);
                depositCardCryptoActivity.stepView.setVisibility(View.GONE);
                Snackbar cardSnackbar = Snackbar.make(depositCardCryptoActivity.contentView, "Failed to check current deposit details", 60000);
                // Kind 14 reloads through an ActionRunnable instead, after the same 2-second wait.
                cardSnackbar.setAction("Retry", new IntArgListener(this, 14));
                cardSnackbar.show();
                return;
            case 3:
                PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity) this.target;
                // The continue button stays disabled until fee details load successfully. Retry is
                // offered below.
                pendingPaymentActivity.submitButton.setEnabled(false);
                // This Snackbar anchors to rootView rather than contentView, with the same 60000
                // duration as the deposit modes.
                Snackbar feeSnackbar = Snackbar.make(pendingPaymentActivity.rootView, "Failed to check card fee details", 60000);
                // Kind 19 calls loadCardFees. The button is left disabled here, so enabling it
                // again is up to that reload.
                feeSnackbar.setAction("Retry", new IntArgListener(this, 19));
                feeSnackbar.show();
                return;
            default:
                // Only a FirebaseNetworkException reschedules. Any other exception returns without logging
                // or retrying.
                if (exc instanceof com.google.firebase.FirebaseNetworkException) {
                    x8.h.f.v("Failure to refresh token; scheduling refresh after failure");
                    // This cast chain requires target to be a ve.a_2 whose b holds an x8.h. Any
                    // other target throws a ClassCastException once a network failure arrives.
                    x8.h tokenRefresher = (x8.h) ((ve.a_2) this.target).b;
                    // Doubles the delay up to 960 seconds; any other value starts over at 30.
                    tokenRefresher.b = (int) tokenRefresher.b != 30 ? (int) tokenRefresher.b != 60 ? (int) tokenRefresher.b != 120 ? (int) tokenRefresher.b != 240 ? (int) tokenRefresher.b != 480 ? (int) tokenRefresher.b != 960 ? 30L : 960L : tokenRefresher.b * 2 : tokenRefresher.b * 2 : tokenRefresher.b * 2 : tokenRefresher.b * 2 : tokenRefresher.b * 2;
                    // b counts seconds. For example, 120 becomes 240, a is set to now plus 240000
                    // ms, and the same 240000 is the posted delay.
                    tokenRefresher.a = System.currentTimeMillis() + (tokenRefresher.b * 1000);
                    // Once b reaches 960 it stays there, so the sequence is 30, 60, 120, 240, 480,
                    // 960, 960, and repeated network failures keep retrying every 960 seconds.
                    x8.h.f.v("Scheduling refresh for " + tokenRefresher.a);
                    tokenRefresher.d.postDelayed(tokenRefresher.e_2, tokenRefresher.b * 1000);
                    return;
                }
                // Non-network failures leave a and b as they were, so the next network failure
                // continues from the last delay.
                return;
        }
    }
}
