// Stands in for CameraX DefaultSurfaceProcessor's surface bookkeeping (androidx.camera.core.processing):
// pending snapshot inputs, the GL executor, the renderer and the output surfaces it draws to.
package surfaces;

import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

public final class SurfaceRouter {
    public final ArrayList<InputRequest> pendingInputs = new ArrayList<>();
    public final LinkedHashMap<OutputSurface, Surface> outputs = new LinkedHashMap<>();
    public final Executor executor;
    public final Renderer renderer = new Renderer();

    public static final class Renderer {
        public final ArrayList<Surface> surfaces = new ArrayList<>();

        public void attachSurface(Surface surface) {
            if (!surfaces.contains(surface)) {
                surfaces.add(surface);
            }
        }
    }

    public SurfaceRouter(Executor executor) {
        this.executor = executor;
    }
}
