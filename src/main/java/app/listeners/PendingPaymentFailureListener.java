/*
 * Toasts a failure for PendingPaymentActivity's tasks, with mode picking the text: 0 for payment
 * submission, 1 for bank loading, any other value for proof upload. Modes 0 and the default also
 * dismiss the progress dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.PendingPaymentActivity;

public final class PendingPaymentFailureListener implements OnFailureListener {

    public final int mode;
    public final PendingPaymentActivity activity;

    public PendingPaymentFailureListener(PendingPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            case 0: {
                int state = PendingPaymentActivity.DEFAULT_CODE;
                activity.getClass();
                Toast.makeText(activity, "Failed to submit payment", 0).show();
                // Submission failure closes the progress dialog so the user can act again; bank
                // loading in mode 1 dismisses nothing.
                activity.progressDialog.dismiss();
                return;
            }
            case 1: {
                int state = PendingPaymentActivity.DEFAULT_CODE;
                activity.getClass();
                Toast.makeText(activity, "Failed to load banks", 0).show();
                return;
            }
            default: {
                int state = PendingPaymentActivity.DEFAULT_CODE;
                activity.getClass();
                Toast.makeText(activity, "Failed to upload proof", 0).show();
                activity.progressDialog.dismiss();
                return;
            }
        }
    }
}
