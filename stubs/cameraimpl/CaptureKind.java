// Stands in for CameraX UseCaseConfigFactory.CaptureType (androidx.camera.core.impl).
package cameraimpl;

public enum CaptureKind {
    IMAGE_CAPTURE,
    PREVIEW
}
