// Stands in for CameraX DeferrableSurface (androidx.camera.core.impl): a surface with a use count.
package b0;

import android.view.Surface;

public class r0_2 {
    public final Surface surface;
    public int useCount;
    public boolean closed;

    public r0_2(Surface surface) {
        this.surface = surface;
    }

    public synchronized void decrementUseCount() {
        // Silent at zero, where CameraX throws.
        if (useCount > 0) {
            useCount--;
        }
    }
}
