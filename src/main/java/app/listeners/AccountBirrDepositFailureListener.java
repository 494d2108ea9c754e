/*
 * Turns failed Play Services tasks of the Birr account deposit screen into short toasts; the code
 * that registers the listener chooses the kind. The submit and upload kinds also close the
 * progress dialog that the submit button showed.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.DepositAccountBirrActivity;

/**
 * Reports a failed deposit step. Kind 0 covers loading banks, kind 1 the deposit submit, and any
 * other kind the proof upload.
 */
public final class AccountBirrDepositFailureListener implements OnFailureListener {

    /**
     * The submit button uses kind 2 for the proof upload, and any value outside 0 and 1 behaves
     * the same way.
     */
    public final int kind;
    public final DepositAccountBirrActivity activity;

    public AccountBirrDepositFailureListener(DepositAccountBirrActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onFailure(Exception e) {

        switch (kind) {
            // No progress dialog is dismissed here, unlike the other two kinds.
            case 0 : {
                int defaultStep = DepositAccountBirrActivity.DEFAULT_STEP;
                DepositAccountBirrActivity activity = this.activity;
                // getClass on the captured activity throws a NullPointerException right away if
                // the listener was built with null.
                activity.getClass();
                Toast.makeText(activity, "Failed to load banks", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1 : {
                int defaultStep = DepositAccountBirrActivity.DEFAULT_STEP;
                DepositAccountBirrActivity activity = this.activity;
                activity.getClass();
                // Toast first, then dismiss. Both run on the thread the task delivers to, which is
                // the main thread by default for addOnFailureListener without an executor.
                Toast.makeText(activity, "Failed to submit deposit", Toast.LENGTH_SHORT).show();
                // Dismissed so that a failed submit does not leave the progress dialog on screen.
                activity.progressDialog.dismiss();
                break;
            }
            default: {
                int defaultStep = DepositAccountBirrActivity.DEFAULT_STEP;
                DepositAccountBirrActivity activity = this.activity;
                activity.getClass();
                Toast.makeText(activity, "Failed to upload proof", Toast.LENGTH_SHORT).show();
                // The exception itself is never shown to the user.
                activity.progressDialog.dismiss();
                break;
            }
        }

    }




}
