// Stands in for the CameraX EXIF defaults holder that Exif.DEFAULTS names (its default tag values).
package util;

public final class ExifDefaults {
}
