// Stands in for CameraX DeferrableSurface.SurfaceClosedException (androidx.camera.core.impl).
package b0;

public final class q0_2 extends Exception {
    public final r0_2 surface;

    public q0_2(r0_2 surface, String message) {
        super(message);
        this.surface = surface;
    }
}
