// Stands in for CameraX camera2 runnables (androidx.camera.camera2.internal): kind 1 removes a
// result listener from the control; kind 2 completes an AE precapture trigger for a session.
package s;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class p_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public p_2(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((j_2) owner).removeListener((l0_2) argument);
                return;
            default:
                ((CallbackToFutureAdapter.Completer) argument).set(null);
                return;
        }
    }
}
