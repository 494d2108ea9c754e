// Stands in for CameraX RequestWithCallback (androidx.camera.core.imagecapture); its callbacks are
// TaskRunnable kinds 0-3.
package app.dispatch;

public final class CaptureRequest {
    public final CaptureState state;

    public CaptureRequest(CaptureState state) {
        this.state = state;
    }
}
