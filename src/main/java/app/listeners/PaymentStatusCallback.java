package app.listeners;

import android.content.Intent;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;

/**
 * Chooses which of the pending-payment layouts is visible from the fields of a fetched snapshot.
 */
public final class PaymentStatusCallback implements x9.j_2 {
    public final PendingPaymentActivity activity;

    public PaymentStatusCallback(PendingPaymentActivity pendingPaymentActivity) {
        this.activity = pendingPaymentActivity;
    }

    @Override // x9.j_2
    public final void a(Object obj, x9.t_2 error) {
        x9.i snapshot = (x9.i) obj;
        // Reading the static field triggers class initialization
        int initRead = PendingPaymentActivity.initMarker;
        PendingPaymentActivity pendingPaymentActivity = this.activity;
        pendingPaymentActivity.getClass();
        // An error, a null snapshot or a false snapshot.a() leaves the screen unchanged.
        if (error != null || snapshot == null || !snapshot.a()) {
            return;
        }
        // Active account status takes priority over payment status. The activity is finished after
        // starting MainActivity, so Back does not return here.
        if ("Active".equals(snapshot.e("accountStatus"))) {
            Intent intent = new Intent(pendingPaymentActivity, (Class<?>) MainActivity.class);
            pendingPaymentActivity.startActivity(intent);
            pendingPaymentActivity.finish();
            return;
        }
        String paymentStatus = snapshot.e("cardPaymentStatus");
        // The comparison is case-sensitive. Any value other than exactly "approved" or "pending",
        // including null, falls to the payment-required branch, which leaves paymentActionView as
        // it was.
        if ("approved".equals(paymentStatus)) {
            pendingPaymentActivity.paymentRequiredLayout.setVisibility(8);
            pendingPaymentActivity.loadingLayout.setVisibility(8);
            pendingPaymentActivity.pendingLayout.setVisibility(8);
            pendingPaymentActivity.approvedLayout.setVisibility(0);
            pendingPaymentActivity.paymentActionView.setVisibility(8);
            return;
        }
        if (!"pending".equals(paymentStatus)) {
            pendingPaymentActivity.paymentRequiredLayout.setVisibility(0);
            pendingPaymentActivity.loadingLayout.setVisibility(8);
            pendingPaymentActivity.pendingLayout.setVisibility(8);
            pendingPaymentActivity.approvedLayout.setVisibility(8);
            return;
        }
        pendingPaymentActivity.loadingLayout.setVisibility(8);
        pendingPaymentActivity.paymentRequiredLayout.setVisibility(8);
        pendingPaymentActivity.pendingLayout.setVisibility(0);
        pendingPaymentActivity.approvedLayout.setVisibility(8);
        // INVISIBLE (4) rather than GONE keeps the view's space in the layout while the payment is
        // pending.
        pendingPaymentActivity.paymentActionView.setVisibility(4);
    }
}
