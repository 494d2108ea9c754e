// Stands in for a CameraX surface lease (androidx.camera.core.impl): a() gives the surface back.
package b0;

public final class s0_2 {
    public final r0_2 surface;

    public s0_2(r0_2 surface) {
        this.surface = surface;
    }

    public void a() {
        surface.decrementUseCount();
    }
}
