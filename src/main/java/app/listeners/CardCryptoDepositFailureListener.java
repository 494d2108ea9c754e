/*
 * Reports a failed Firebase task on the card crypto deposit screen with a short toast whose text
 * is picked by mode: 0 for the proof upload, 1 for the deposit submission, and anything else for
 * loading the crypto accounts. Modes 0 and 1 also close the activity's progress dialog so the user
 * can act again, while the default mode hides the progress bar instead.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.DepositCardCryptoActivity;

public final class CardCryptoDepositFailureListener implements OnFailureListener {
    public final int mode;
    public final DepositCardCryptoActivity activity;

    public CardCryptoDepositFailureListener(DepositCardCryptoActivity depositCardCryptoActivity, int mode) {
        this.mode = mode;
        this.activity = depositCardCryptoActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 0: {
                int initialStep = DepositCardCryptoActivity.INITIAL_STEP;
                this.activity.getClass();
                Toast.makeText(this.activity, "Failed to upload proof", 0).show();
                // Without this the progress dialog would stay up after the failure.
                this.activity.progressDialog.dismiss();
                return;
            }
            case 1: {
                int initialStep = DepositCardCryptoActivity.INITIAL_STEP;
                this.activity.getClass();
                Toast.makeText(this.activity, "Failed to submit deposit", 0).show();
                this.activity.progressDialog.dismiss();
                return;
            }
            default: {
                int initialStep = DepositCardCryptoActivity.INITIAL_STEP;
                this.activity.getClass();
                Toast.makeText(this.activity, "Failed to load Crypto accounts", 0).show();
                // Loading accounts shows a progress bar rather than the dialog, so the bar is what
                // gets hidden (8 is View.GONE).
                this.activity.progressBar.setVisibility(8);
                return;
            }
        }
    }
}
