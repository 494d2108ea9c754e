// Stands in for CameraX MeteringRepeatingSession (androidx.camera.camera2.internal).
package s;

public final class h1_2 {
}
