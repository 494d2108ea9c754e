// Stands in for CameraX CameraCaptureMetaData.AeState.
package cameraimpl;

public enum AeState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
