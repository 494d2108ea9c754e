// Stands in for CameraX PreviewView's SurfaceView implementation (androidx.camera.view): h_2 = the
// surface request being served, g = its surface size, l = the lease on the current surface.
package o0;

import android.util.Size;

public final class s_2 {
    public z.x0_2 h_2;
    public Size g;
    public b0.s0_2 l;
}
