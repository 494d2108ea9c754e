// Stands in for CameraX ImageProxy (androidx.camera.core); the code also calls it capture.CapturedImage
// and z.e0_2, which point here.
package camera;

import android.media.Image;

public interface CameraImage {
    int getWidth();

    int getHeight();

    int getFormat();

    Image.Plane[] getPlanes();

    Object getImageInfo();

    void close();
}
