/*
 * Toasts a failure for DepositCardBirrActivity's tasks, with mode picking the text: 0 for bank
 * loading, 1 for deposit submission, any other value for proof upload. The last two also dismiss
 * the progress dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.DepositCardBirrActivity;

public final class DepositFailureListener implements OnFailureListener {
    public final int mode;
    public final DepositCardBirrActivity activity;

    public DepositFailureListener(DepositCardBirrActivity depositCardBirrActivity, int mode) {
        this.mode = mode;
        this.activity = depositCardBirrActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0: {
                int initialStep = DepositCardBirrActivity.INITIAL_STEP;
                activity.getClass();
                Toast.makeText(activity, "Failed to load banks", 0).show();
                return;
            }
            case 1: {
                int initialStep = DepositCardBirrActivity.INITIAL_STEP;
                activity.getClass();
                Toast.makeText(activity, "Failed to submit deposit", 0).show();
                // The dialog was shown non-cancelable by the submit click, so without this dismiss
                // it would stay on screen after the failure.
                activity.progressDialog.dismiss();
                return;
            }
            default: {
                int initialStep = DepositCardBirrActivity.INITIAL_STEP;
                activity.getClass();
                Toast.makeText(activity, "Failed to upload proof", 0).show();
                activity.progressDialog.dismiss();
                return;
            }
        }
    }
}
