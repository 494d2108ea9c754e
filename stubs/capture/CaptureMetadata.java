// Stands in for CameraX CameraCaptureResult as ImageProcessor's empty result implements it (tags,
// states, capture result, timestamp, flash state).
package capture;

import android.hardware.camera2.CaptureResult;

import cameraimpl.ResultTag;

public interface CaptureMetadata {
    ResultTag getDefault();

    CaptureState getState();

    CaptureResult getCaptureResult();

    TorchState getTorchState();

    LensState getLensState();

    long getDuration();

    int getType();
}
