// Stands in for CameraX TakePictureRequest's output settings (androidx.camera.core.imagecapture):
// rotation, crop rectangle and sensor-to-buffer transform.
package pipeline;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class OutputSettings {
    public final int rotationDegrees;
    public final Rect cropRect;
    public final Matrix transform;

    public OutputSettings(int rotationDegrees, Rect cropRect, Matrix transform) {
        this.rotationDegrees = rotationDegrees;
        this.cropRect = cropRect;
        this.transform = transform;
    }
}
