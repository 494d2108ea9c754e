// Stands in for CameraX CameraCaptureCallback (androidx.camera.core.impl).
package b0;

public abstract class j_2 {
}
