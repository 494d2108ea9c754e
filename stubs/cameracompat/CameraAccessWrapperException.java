// Stands in for CameraX CameraAccessExceptionCompat (androidx.camera.camera2.internal.compat).
package cameracompat;

import android.hardware.camera2.CameraAccessException;

public final class CameraAccessWrapperException extends Exception {
    public final int reason;

    public CameraAccessWrapperException(CameraAccessException cause) {
        super(cause.getMessage(), cause);
        this.reason = cause.getReason();
    }
}
