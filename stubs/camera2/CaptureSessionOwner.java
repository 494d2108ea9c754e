// Stands in for the CameraX camera2 object a capture-session holder is made for (androidx.camera.camera2.internal).
package camera2;

public interface CaptureSessionOwner {
}
