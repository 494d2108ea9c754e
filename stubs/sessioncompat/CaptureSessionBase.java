// Stands in for CameraX CameraCaptureSessionCompatBaseImpl (androidx.camera.camera2.internal.compat):
// wraps a capture session with the executor its callbacks run on.
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

public class CaptureSessionBase {
    public final CameraCaptureSession session;
    public final Executor executor;

    public CaptureSessionBase(CameraCaptureSession session, Executor executor) {
        this.session = session;
        this.executor = executor;
    }
}
