/*
 * Reports failed Firebase tasks on the crypto deposit screen with a toast chosen by branch code.
 * It also clears whichever progress indicator that flow showed. The exception's details are not
 * shown to the user.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;

public final class DepositCryptoFailureListener implements OnFailureListener {
    /**
     * 0 means loading accounts, 1 means submitting, and any other value means the proof upload, as
     * used with 2 by the submit click.
     */
    public final int branch;
    public final DepositAccountCryptoActivity activity;

    public DepositCryptoFailureListener(DepositAccountCryptoActivity depositAccountCryptoActivity, int branch) {
        this.branch = branch;
        this.activity = depositAccountCryptoActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        int branch = this.branch;
        DepositAccountCryptoActivity depositAccountActivity = this.activity;
        switch (branch) {
            // Account loading uses the inline progressBar, so only that is hidden.
            case 0:
                int defaultStep = DepositAccountCryptoActivity.DEFAULT_STEP;
                depositAccountActivity.getClass();
                Toast.makeText(depositAccountActivity, "Failed to load Crypto accounts", Toast.LENGTH_SHORT).show();
                depositAccountActivity.progressBar.setVisibility(View.GONE);
                return;
            // Submission showed progressDialog, so it is dismissed here to unblock the screen.
            case 1:
                int defaultStep2 = DepositAccountCryptoActivity.DEFAULT_STEP;
                depositAccountActivity.getClass();
                Toast.makeText(depositAccountActivity, "Failed to submit deposit", Toast.LENGTH_SHORT).show();
                depositAccountActivity.progressDialog.dismiss();
                return;
            // Also dismisses progressDialog, which the submit click showed before starting the
            // upload.
            default:
                int defaultStep3 = DepositAccountCryptoActivity.DEFAULT_STEP;
                depositAccountActivity.getClass();
                Toast.makeText(depositAccountActivity, "Failed to upload proof", Toast.LENGTH_SHORT).show();
                depositAccountActivity.progressDialog.dismiss();
                return;
        }
    }
}
