// Stands in for CameraX ImageProxy (androidx.camera.core).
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
