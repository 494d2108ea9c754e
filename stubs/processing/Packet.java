// Stands in for CameraX processing Packet (androidx.camera.core.processing): data with its EXIF,
// format, size, crop, rotation, transform and capture result.
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import capture.CaptureMetadata;
import util.Exif;

public final class Packet {
    public final Object data;
    public final Exif exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureMetadata captureResult;

    public Packet(Object data, Exif exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, CaptureMetadata captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }
}
