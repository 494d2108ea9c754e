// Stands in for CameraX ImageProcessingUtil (androidx.camera.core): c = convertYUVToRGB. The native
// converter is not part of the stand-in camera, so no RGB image is produced (null, as on failure).
package androidx.camera.core;

import java.nio.ByteBuffer;

import camera.CameraImage;
import camera.ClosableImageReader;
import camera.ConvertedImage;

public final class ImageProcessingUtil {
    private ImageProcessingUtil() {
    }

    /**
     * This always returns null and leaves the image, output and buffer untouched.
     */
    public static ConvertedImage c(CameraImage image, ClosableImageReader output, ByteBuffer buffer, int rotationDegrees) {
        return null;
    }
}
