// Stands in for CameraX DualOpenGlRenderer (androidx.camera.core.processing.concurrent): a_3 =
// initialized flag, c = GL thread, n/o = primary and secondary input textures; g registers an output surface.
package k0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 {
    public final AtomicBoolean a_3 = new AtomicBoolean(false);
    public Thread c;
    public int n = -1;
    public int o = -1;
    public final ArrayList<Surface> outputs = new ArrayList<>();

    public void g(Surface surface) {
        if (!outputs.contains(surface)) {
            outputs.add(surface);
        }
    }
}
