// Stands in for CameraX CameraCaptureSessionCompatApi28Impl (androidx.camera.camera2.internal.compat):
// from API 28 the session takes executors itself, so no handler executor is kept.
package camera2support;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

import sessioncompat.CaptureSessionBase;

public final class CaptureSessionApi28 extends CaptureSessionBase {
    public CaptureSessionApi28(CameraCaptureSession session, Executor executor) {
        super(session, executor);
    }
}
