// Stands in for CameraX RequestMonitor's capture listener (androidx.camera.camera2.internal):
// b = the pending request checks (s.i), c = the completer of its "all done" future.
package s;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashSet;

public final class h {
    public final Object b = new HashSet<i>();
    public CallbackToFutureAdapter.Completer c;
}
