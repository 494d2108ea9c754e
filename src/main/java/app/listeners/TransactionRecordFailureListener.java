/*
 * Logs a failed write of a transfer's transactions record under the tag TransferMoney, with its
 * stack trace. kind is stored but never read, and nothing is shown to the user.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The app's merged failure listener. Kind 2: the transfer's transactions record
 * could not be added (TransferSuccessListener); it is only logged.
 */
public final class TransactionRecordFailureListener implements OnFailureListener {
    public final int kind;

    public TransactionRecordFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("TransferMoney", "Error recording transaction", e);
    }
}
