/*
 * Logs any failure under the tag ErrorLogListener with the exception attached, the same way for
 * every kind, and shows nothing to the user.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that only logs: kind 0 is the statement header read of TransactionsActivity,
 * whose PDF is still written without it.
 */
public final class ErrorLogListener implements OnFailureListener {
    public final int kind;

    public ErrorLogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ErrorLogListener", "Failed to load statement info", e);
    }
}
