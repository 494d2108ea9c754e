// Stands in for the CameraX ImageProxy that a YUV-to-RGB conversion yields (androidx.camera.core).
package camera;

public interface ConvertedImage extends CameraImage {
}
