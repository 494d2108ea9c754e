// Stands in for CameraX DefaultSurfaceProcessor (androidx.camera.core.processing): i_2 = open input
// surfaces, a_3 = its GL renderer, c = the GL executor, d = the GL handler; a() releases once idle.
package j0;

import android.graphics.SurfaceTexture;
import android.os.Handler;

public final class g_2 implements SurfaceTexture.OnFrameAvailableListener {
    public int i_2;
    public final i a_3;
    public final d0.d_2 c;
    public final Handler d;
    public boolean released;

    public g_2(i renderer, Handler glHandler) {
        this.a_3 = renderer;
        this.d = glHandler;
        this.c = new d0.d_2(glHandler);
    }

    public void a() {
        if (released && i_2 == 0) {
            // Only clears the initialized flag; CameraX also releases the outputs, the renderer
            // and the GL thread.
            a_3.a_3.set(false);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        surfaceTexture.updateTexImage();
    }
}
