// Stands in for CameraX ImageCaptureException (androidx.camera.core).
package capture;

public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
