// Stands in for CameraX ZoomControl.ZoomImpl (androidx.camera.camera2.internal): zoom limits and the
// capture-request hooks of a zoom implementation.
package camera;

import android.hardware.camera2.TotalCaptureResult;

import captureconfig.CaptureOptionsBuilder;

public interface ZoomImpl {
    void onCaptureProgressed(CaptureOptionsBuilder result);

    void onCaptureCompleted(TotalCaptureResult result);

    float getMaxZoom();

    float getMinZoom();
}
