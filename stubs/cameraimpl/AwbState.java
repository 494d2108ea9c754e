// Stands in for CameraX CameraCaptureMetaData.AwbState.
package cameraimpl;

public enum AwbState {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
