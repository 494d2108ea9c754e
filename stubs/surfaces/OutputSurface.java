// Stands in for CameraX SurfaceOutput (androidx.camera.core): acquire gives the surface to draw to
// and keeps the listener told when the output must close.
package surfaces;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class OutputSurface {
    public final Surface surface;
    public Executor executor;
    public events.EventDispatch closeListener;

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface acquire(Executor executor, events.EventDispatch closeListener) {
        this.executor = executor;
        this.closeListener = closeListener;
        return surface;
    }
}
