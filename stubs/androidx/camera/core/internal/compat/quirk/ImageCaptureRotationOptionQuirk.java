// Stands in for CameraX ImageCaptureRotationOptionQuirk (a device quirk; none apply to the stand-in camera).
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureRotationOptionQuirk {
}
