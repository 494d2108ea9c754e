// Stands in for the state of CameraX RequestWithCallback (androidx.camera.core.imagecapture):
// future.inner completes when the image is captured, finish() marks the request complete, closed
// tells an aborted request.
package app.dispatch;

import java.util.concurrent.CompletableFuture;

public final class CaptureState {
    public final TakePictureRequest request;
    public final CaptureFuture future = new CaptureFuture();
    public final CompletableFuture completed = new CompletableFuture();
    public boolean closed;

    public static final class CaptureFuture {
        public final CompletableFuture inner = new CompletableFuture();
    }

    public CaptureState(TakePictureRequest request) {
        this.request = request;
    }

    public void finish() {
        threads.ThreadChecks.verifyThread();
        completed.complete(null);
    }
}
