// Stands in for CameraX CameraCaptureResultImageInfo (androidx.camera.core.internal): image info
// carrying the capture result.
package info;

import capture.CaptureMetadata;

public final class CaptureResultInfo {
    public final CaptureMetadata captureResult;

    public CaptureResultInfo(CaptureMetadata captureResult) {
        this.captureResult = captureResult;
    }
}
