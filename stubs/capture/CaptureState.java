// Stands in for a CameraX capture-metadata state (CameraCaptureMetaData).
package capture;

public enum CaptureState {
    UNKNOWN
}
