// Stands in for the CameraX camera2 resolver that waits for a session update id (waitForSessionUpdateId).
package i5;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class f_2 implements CallbackToFutureAdapter.Resolver {
    public final s.j_2 control;
    public final long sessionUpdateId;

    public f_2(s.j_2 control, long sessionUpdateId) {
        this.control = control;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Completes at once; CameraX waits for a capture result tagged with this id.
        completer.set(null);
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
