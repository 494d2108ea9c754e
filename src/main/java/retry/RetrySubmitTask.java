/*
 * Sends the pending registration summary a second time, using the same listener and view as the
 * first send.
 */
package retry;

import android.view.View;

import app.camera.TaggedDelegate;
import app.listeners.RegistrationFlow;
import app.listeners.SubmitCompleteListener;

/** Sends the new user's summary to the operators again after a failed try (TaggedDelegate kind 3). */
public final class RetrySubmitTask implements Runnable {
    public final View view;
    public final TaggedDelegate delegate;

    public RetrySubmitTask(View view, TaggedDelegate delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        SubmitCompleteListener listener = (SubmitCompleteListener) delegate.payload;
        // The summary is read from pendingValue when the retry runs, not when it was scheduled, so
        // it is the activity's current value that gets sent.
        String summary = ((RegistrationFlow) listener.target).host.activity.pendingValue;
        messaging.MessageSender.send(summary, new TaggedDelegate(3, listener, view));
    }
}
