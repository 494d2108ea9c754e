/*
 * Reacts to each Firestore document snapshot by choosing what the pending-payment screen shows
 * from the accountStatus and cardPaymentStatus fields. An Active account sends the user to the
 * main screen and closes this one. Otherwise the payment status picks among the approved view, the
 * submitted view for pending, and card selection for everything else.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class PaymentStatusCallback implements EventListener {
    public final PendingPaymentActivity activity;

    public PaymentStatusCallback(PendingPaymentActivity pendingPaymentActivity) {
        this.activity = pendingPaymentActivity;
    }

    @Override // EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        // Reading the static field triggers class initialization
        int initRead = PendingPaymentActivity.DEFAULT_CODE;
        PendingPaymentActivity pendingPaymentActivity = this.activity;
        pendingPaymentActivity.getClass();
        // An error, a null snapshot or a false snapshot.exists() leaves the screen unchanged.
        if (error != null || snapshot == null || !snapshot.exists()) {
            return;
        }
        // accountStatus is checked first and case-sensitively, so Active wins over any payment
        // status, and active in lower case does not match.
        if ("Active".equals(snapshot.getString("accountStatus"))) {
            Intent intent = new Intent(pendingPaymentActivity, (Class<?>) MainActivity.class);
            pendingPaymentActivity.startActivity(intent);
            pendingPaymentActivity.finish();
            return;
        }
        String paymentStatus = snapshot.getString("cardPaymentStatus");
        if ("approved".equals(paymentStatus)) {
            pendingPaymentActivity.selectCardView.setVisibility(View.GONE);
            pendingPaymentActivity.progressBar.setVisibility(View.GONE);
            pendingPaymentActivity.submittedView.setVisibility(View.GONE);
            pendingPaymentActivity.approvedView.setVisibility(View.VISIBLE);
            pendingPaymentActivity.pendingView.setVisibility(View.GONE);
            return;
        }
        // A missing or null cardPaymentStatus, or any value other than approved and pending, lands
        // here and shows the card selection view.
        if (!"pending".equals(paymentStatus)) {
            pendingPaymentActivity.selectCardView.setVisibility(View.VISIBLE);
            pendingPaymentActivity.progressBar.setVisibility(View.GONE);
            pendingPaymentActivity.submittedView.setVisibility(View.GONE);
            pendingPaymentActivity.approvedView.setVisibility(View.GONE);
            return;
        }
        pendingPaymentActivity.progressBar.setVisibility(View.GONE);
        pendingPaymentActivity.selectCardView.setVisibility(View.GONE);
        pendingPaymentActivity.submittedView.setVisibility(View.VISIBLE);
        pendingPaymentActivity.approvedView.setVisibility(View.GONE);
        // INVISIBLE hides pendingView but keeps its layout space, unlike GONE.
        pendingPaymentActivity.pendingView.setVisibility(View.INVISIBLE);
    }
}
