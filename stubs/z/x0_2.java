// Stands in for CameraX SurfaceRequest (androidx.camera.core): b = resolution, e = front camera,
// a(surface, executor, listener) = provideSurface, b(executor, listener) = setTransformationInfoListener,
// c() = willNotProvideSurface, f = the request's cancellation future; a_3, m, n: lock and listener slots.
package z;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class x0_2 {
    public final Object a_3 = new Object();
    public final Size b;
    public final boolean e;
    public final CompletableFuture f = new CompletableFuture();
    public Object m;
    public Object n;
    public Surface surface;

    public x0_2(Size resolution, boolean front) {
        this.b = resolution;
        this.e = front;
    }

    public void a(Surface surface, Executor executor, androidx.core.util.Consumer resultListener) {
        this.surface = surface;
        synchronized (a_3) {
            m = resultListener;
            n = executor;
        }
    }

    /**
     * Ignores both arguments; CameraX stores the listener and sends it the current transformation
     * info.
     */
    public void b(Executor executor, Object listener) {
    }

    public boolean c() {
        return f.complete(null);
    }
}
