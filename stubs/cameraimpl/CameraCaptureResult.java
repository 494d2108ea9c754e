// Stands in for CameraX CameraCaptureResult (androidx.camera.core.impl): a capture result's metadata;
// populateExif writes the flash state by default.
package cameraimpl;

import android.hardware.camera2.CaptureResult;

import camerautil.ExifDataBuilder;

public interface CameraCaptureResult {
    ResultTag getTag();

    long getTimestamp();

    AeState getAeState();

    AfState getAfState();

    AwbState getAwbState();

    int getFlashState();

    CaptureResult getCaptureResult();

    default void populateExif(ExifDataBuilder exif) {
        exif.setAttribute("Flash", getFlashState() == 4 ? "1" : "0", exif.attributes);
    }
}
