/*
 * Shows a short toast when a Firebase task fails, with the text chosen by kind; the activity
 * serves only as the toast's context.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app's merged failure listeners. Kind 3: the
 * deposit list could not be read. Kind 5: the
 * referral code could not be stored.
 */
public final class DepositReferralFailureListener implements OnFailureListener {
    public final Activity activity;
    public final int kind;

    public DepositReferralFailureListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        // Kinds other than 3 and 5 fall out of the switch and show nothing.
        switch (kind) {
            case 3:
                // DepositListActivity: the user's deposits could not be read.
                Toast.makeText(activity, "Failed to load deposits", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                // ReferralActivity: the referral code could not be stored.
                Toast.makeText(activity, "Failed to generate referral code", Toast.LENGTH_SHORT).show();

                return;
        }
    }
}
