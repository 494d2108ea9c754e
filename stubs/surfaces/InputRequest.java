// Stands in for a CameraX pending snapshot request (androidx.camera.core.processing).
package surfaces;

public final class InputRequest {
    public final int jpegQuality;
    public final int rotationDegrees;

    public InputRequest(int jpegQuality, int rotationDegrees) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }
}
