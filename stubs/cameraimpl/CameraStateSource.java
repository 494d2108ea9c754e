// Stands in for the CameraX camera whose state a camera-state holder reports (androidx.camera.core.impl.CameraInternal).
package cameraimpl;

public interface CameraStateSource {
}
