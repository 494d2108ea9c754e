// Stands in for the CameraX ImageCapture pipeline controller a processing node is made for
// (androidx.camera.core.imagecapture).
package pipeline;

public interface CaptureController {
}
