// Stands in for CameraX SurfaceOutput.Event (androidx.camera.core): the output asks to be closed.
package z;

public final class h {
    public final j0.p_2 surfaceOutput;

    public h(j0.p_2 surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }
}
