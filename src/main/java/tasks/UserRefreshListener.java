/*
 * Turns a one-off read of the user document into the same update that the screen's live status
 * listener makes. A successful read is passed to a new PaymentStatusCallback for the activity as a
 * snapshot event with no error. A failed read is ignored, so the screen keeps whatever it showed
 * last.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.draleno.olinkwallet.PendingPaymentActivity;

import app.listeners.PaymentStatusCallback;

/**
 * Completion of a fresh users/{uid} read. Kind 2: PendingPaymentActivity on resume shows the
 * payment status the document holds now, the same way its live status listener does.
 */
public final class UserRefreshListener implements OnCompleteListener<DocumentSnapshot> {
    public final int kind;
    public final PendingPaymentActivity activity;
    public final String userId;

    public UserRefreshListener(int kind, PendingPaymentActivity activity, String userId) {
        this.kind = kind;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            ((EventListener) new PaymentStatusCallback(activity)).onEvent(task.getResult(), null);
        }
    }
}
