// Stands in for CameraX ExtraCroppingQuirk (a device quirk; none apply to the stand-in camera).
package androidx.camera.camera2.internal.compat.quirk;

public final class ExtraCroppingQuirk {
}
