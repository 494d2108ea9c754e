/*
 * Continues after a Firebase task succeeds, with kind choosing the path and the constructor's
 * three objects cast to match it. Kind 1 follows a finished upload by asking the StorageReference
 * for its download URL, then chains SuccessDispatcher and PendingPaymentFailureListener onto that
 * request. Every other kind updates the referral screen and its cached code.
 */
package app.listeners;

import android.widget.TextView;
import android.widget.Toast;

import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.ReferralActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

/**
 * The app's merged success listeners. Kind 1: the
 * card payment proof was uploaded (PendingPaymentActivity). Kind 2: the
 * referral code was stored in referrals/{uid}: it is shown and copy/share are offered.
 */
public final class PaymentReferralSuccessListener implements OnSuccessListener {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public PaymentReferralSuccessListener(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 1: {
                // PendingPaymentActivity: the proof is uploaded; its download URL goes on to
                // SuccessDispatcher mode 5, which writes pendingPayments/{uid}.
                PendingPaymentActivity activity = (PendingPaymentActivity) a;
                ((StorageReference) b).getDownloadUrl()
                        .addOnSuccessListener(new SuccessDispatcher(activity, (String) c, 5))
                        .addOnFailureListener(new PendingPaymentFailureListener(activity, 2));
                return;
            }
            // Any kind other than 1 takes this path and casts to ReferralActivity.
            default: {
                ReferralActivity activity = (ReferralActivity) a;
                // The code shown is the one passed in when the write was started, not the task
                // result, so the screen matches what was stored.
                String code = (String) b;
                ((TextView) c).setText(code);
                activity.referralCode = code;
                activity.setGenerated(true);
                Toast.makeText(activity, "Referral code generated", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
