/*
 * Shows a short failure toast on the activity behind a CardTopupSession when a funding task fails.
 * Mode 0 reports the account-pending update, and any other mode reports the funding request. The
 * exception is not used.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class FundingFailureListener implements OnFailureListener {
    public final int mode;
    public final CardTopupSession owner;

    public FundingFailureListener(CardTopupSession cardTopupSession, int mode) {
        this.mode = mode;
        this.owner = cardTopupSession;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.owner.activityRef.activity, "Failed to update account pending", 0).show();
                return;
            default:
                Toast.makeText(this.owner.activityRef.activity, "Failed to submit card funding request", 0).show();
                return;
        }
    }
}
