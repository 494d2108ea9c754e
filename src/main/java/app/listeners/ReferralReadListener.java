/*
 * Handles the result of the referral screen's document read. A failed read shows a toast and
 * leaves the screen unchanged. A missing document, or one without a code, sets the screen to its
 * not-generated state. Otherwise the code, count and rewards are shown and the code is also stored
 * on the activity. onComplete ignores kind and treats a, b, c and d as the activity and its three
 * text views.
 */
package app.listeners;

import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draleno.olinkwallet.ReferralActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Locale;

/**
 * The app's merged listeners. Kind 1: the referral
 * screen's referrals/{uid} read: an existing code is shown with its counts.
 */
public final class ReferralReadListener implements OnCompleteListener<DocumentSnapshot> {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public ReferralReadListener(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        ReferralActivity activity = (ReferralActivity) a;
        TextView codeText = (TextView) b;
        TextView countText = (TextView) c;
        TextView rewardsText = (TextView) d;
        if (!task.isSuccessful()) {
            Toast.makeText(activity, "Failed to load referral data", Toast.LENGTH_SHORT).show();
            return;
        }
        DocumentSnapshot document = task.getResult();
        // A document with a null code counts as not generated even if it exists and has counts.
        if (document == null || !document.exists() || document.getString("code") == null) {
            activity.setGenerated(false);
            return;
        }
        Long count = document.getLong("referralCount");
        Double rewards = document.getDouble("rewardsEarned");
        // Stored on the activity as well as displayed, so the activity holds the same code the
        // screen shows.
        activity.referralCode = document.getString("code");
        codeText.setText(activity.referralCode);
        // A missing referralCount shows as "0".
        countText.setText(String.valueOf(count != null ? count : 0L));
        // Locale.US fixes the decimal point. For example, 12.5 becomes "$12.50", and a missing
        // value becomes "$0.00".
        rewardsText.setText(String.format(Locale.US, "$%.2f", rewards != null ? rewards : 0.0));
        activity.setGenerated(true);
    }
}
