/*
 * Shows a short toast naming which withdraw-screen load failed, with kind choosing the message: 0
 * the pending balance, 1 the bank list, any other value the account balance. The exception is not
 * read and no activity field is changed.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.WithdrawActivity;

public final class WithdrawFailureListener implements OnFailureListener {

    public final WithdrawActivity activity;
    public final int kind;
    public WithdrawFailureListener(WithdrawActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onFailure(Exception e) {

        switch (kind) {
            case  0 : {
                // accountPending is not touched here, so it keeps whatever value it held before the
                // failure.
                int defaultFlags = WithdrawActivity.DEFAULT_FLAGS;
                WithdrawActivity activity = this.activity;
                activity.getClass();
                Toast.makeText(activity, "Failed to fetch pending balance", Toast.LENGTH_SHORT).show();

                break;
            }
            case 1: {
                int defaultFlags = WithdrawActivity.DEFAULT_FLAGS;
                WithdrawActivity activity = this.activity;
                activity.getClass();

                // The bank list and adapter are left as they were, so any banks from an earlier
                // load stay on screen.
                Toast.makeText(activity, "Failed to load banks", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                int defaultFlags = WithdrawActivity.DEFAULT_FLAGS;
                WithdrawActivity activity = this.activity;
                activity.getClass();
                // Every kind other than 0 and 1 lands here, so any unexpected kind value still
                // produces the account balance message.
                Toast.makeText(activity, "Failed to fetch account balance", Toast.LENGTH_SHORT).show();
            }
        }


    }

}
