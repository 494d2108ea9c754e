// Stands in for CameraX Exif (androidx.camera.core.impl.utils): EXIF read from a JPEG; getRotation
// gives the rotation its orientation tag asks for.
package util;

import androidx.exifinterface.media.ExifInterface;

public final class Exif {
    public static final ExifDefaults DEFAULTS = new ExifDefaults();
    public final ExifInterface exif;

    public Exif(ExifInterface exif) {
        this.exif = exif;
    }

    public int getRotation() {
        return exif.getRotationDegrees();
    }
}
