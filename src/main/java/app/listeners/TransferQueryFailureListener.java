/*
 * Reports a failed Firestore step on the transfer screen. Branch 0 is the history load and shows a
 * fixed toast that leaves out the exception text. Any other branch shows the exception's message.
 * Both branches hide the progress bar, in opposite order relative to the toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.TransferMoneyActivity;

/**
 * Branch 0 is the transaction history load. Any other value is a transfer step whose error text is
 * shown to the user.
 */
public final class TransferQueryFailureListener implements OnFailureListener {
    public final int branch;
    public final TransferMoneyActivity activity;

    /**
     * The activity comes first among the parameters, while the branch is stored first.
     */
    public TransferQueryFailureListener(TransferMoneyActivity transferMoneyActivity, int branch) {
        this.branch = branch;
        this.activity = transferMoneyActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        int branch = this.branch;
        TransferMoneyActivity transferMoneyActivity = this.activity;
        switch (branch) {
            case 0:
                int initialStep = TransferMoneyActivity.INITIAL_STEP;
                transferMoneyActivity.getClass();
                e.getMessage();
                // Both branches hide progressBar, so a failure never leaves the spinner running.
                transferMoneyActivity.progressBar.setVisibility(View.GONE);
                // The text is fixed, so for history loads the user never sees the exception's
                // message.
                Toast.makeText(transferMoneyActivity, "Error fetching transactions", Toast.LENGTH_SHORT).show();
                return;
            default:
                int initialStep2 = TransferMoneyActivity.INITIAL_STEP;
                transferMoneyActivity.getClass();
                // If the exception has no message, the toast reads "Error: null", because string
                // concatenation renders null as "null".
                Toast.makeText(transferMoneyActivity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                transferMoneyActivity.progressBar.setVisibility(View.GONE);
        }
    }
}
