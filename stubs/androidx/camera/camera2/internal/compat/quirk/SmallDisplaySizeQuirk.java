// Stands in for CameraX SmallDisplaySizeQuirk (a device quirk; none apply to the stand-in camera).
package androidx.camera.camera2.internal.compat.quirk;

public final class SmallDisplaySizeQuirk {
}
