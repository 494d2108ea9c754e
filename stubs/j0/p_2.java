// Stands in for CameraX SurfaceOutputImpl (androidx.camera.core.processing): j(executor, listener)
// gives the output surface and keeps the close listener.
package j0;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class p_2 {
    public final Surface surface;
    public Executor executor;
    public Consumer closeListener;

    public p_2(Surface surface) {
        this.surface = surface;
    }

    public Surface j(Executor executor, Consumer closeListener) {
        this.executor = executor;
        this.closeListener = closeListener;
        return surface;
    }
}
