// Stands in for CameraX InitializationException (androidx.camera.core).
package camerastate;

public final class CameraInitException extends Exception {
    public CameraInitException(Throwable cause) {
        super(cause);
    }
}
