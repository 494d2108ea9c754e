/*
 * Runs after an earlier withdraw step succeeds and stores the withdraw record by writing data to
 * the withdraws document named by withdrawId. On success it passes the same data, amount, fee and
 * details to WithdrawSubmittedListener. On failure, FailureToastListener in mode 1 shows the
 * submit error toast. The incoming result o is ignored.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class WithdrawSuccessListener implements OnSuccessListener {
    public final WithdrawClickListener parent;
    public final String withdrawId;
    public final HashMap data;
    public final double amount;
    public final double fee;
    public final HashMap details;

    public WithdrawSuccessListener(WithdrawClickListener parent, String withdrawId, HashMap data, double amount, double fee, HashMap details) {
        this.parent = parent;
        this.withdrawId = withdrawId;
        this.data = data;
        this.amount = amount;
        this.fee = fee;
        this.details = details;
    }

    @Override
    public final void onSuccess(Object o) {
        WithdrawClickListener listener = parent;

        String withdrawId = this.withdrawId;
        HashMap data = this.data;
        double amount = this.amount;
        double fee = this.fee;
        HashMap details = this.details;

        // set overwrites any existing document with this id rather than merging into it.
        listener.activity
                .firestore
                .collection("withdraws")
                .document(withdrawId)
                .set(data)
                .addOnSuccessListener(new WithdrawSubmittedListener(listener, data, amount, fee, details))
                .addOnFailureListener(new FailureToastListener(listener, 1));
    }
}
