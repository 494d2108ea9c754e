// Stands in for CameraX OpenGlRenderer (androidx.camera.core.processing): a_3 = initialized flag,
// c = its GL thread, m = the external input texture name.
package j0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i {
    public final AtomicBoolean a_3 = new AtomicBoolean(false);
    public Thread c;
    public int m = -1;
}
