/*
 * Shows a short toast on the parent WithdrawClickListener's activity when a task fails. Mode 0
 * reports the failed account pending update, and any other mode reports the failed withdraw
 * request. The exception is never read, so every failure in one mode shows the same text.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureToastListener implements OnFailureListener {
    public final int mode;
    public final WithdrawClickListener parent;

    public FailureToastListener(WithdrawClickListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (mode) {

            // ----- Failed to update account pending
            case 0: {
                WithdrawClickListener listener = parent;
                Toast.makeText(listener.activity, "Failed to update account pending", Toast.LENGTH_SHORT).show();

                break;
            }


            // ----- Failed to submit withdraw request
            default: {
                WithdrawClickListener listener = parent;
                Toast.makeText(listener.activity, "Failed to submit withdraw request", Toast.LENGTH_SHORT).show();

                break;
            }
        }
    }
}
