// Stands in for CameraX UseCaseAttachState.UseCaseAttachInfo (androidx.camera.core.impl): e =
// attached, f = active.
package b0;

public final class h2_2 {
    public boolean e;
    public boolean f;
}
