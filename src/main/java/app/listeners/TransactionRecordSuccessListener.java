/*
 * Logs that a transfer's transactions record was written, under the tag TransferMoney. The result
 * object and kind are never read, and nothing is shown to the user.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The app's merged success listener. Kind 4: the transfer's transactions record
 * was added (TransferSuccessListener); it is only logged.
 */
public final class TransactionRecordSuccessListener implements OnSuccessListener {
    public final int kind;

    public TransactionRecordSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("TransferMoney", "Transaction recorded");
    }
}
