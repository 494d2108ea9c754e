// Stands in for CameraX DualSurfaceProcessor (androidx.camera.core.processing.concurrent): e = open
// inputs, a = its renderer, c = the GL executor, d = the GL handler, i_2/j = the two input textures,
// h = output surfaces.
package k0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;

public final class f_2 implements SurfaceTexture.OnFrameAvailableListener {
    public int e;
    public final c_2 a;
    public final d0.d_2 c;
    public final Handler d;
    public SurfaceTexture i_2;
    public SurfaceTexture j;
    public final LinkedHashMap<j0.p_2, Surface> h = new LinkedHashMap<>();

    public f_2(c_2 renderer, Handler glHandler) {
        this.a = renderer;
        this.d = glHandler;
        this.c = new d0.d_2(glHandler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only latches the frame; CameraX's processor also renders the inputs to every output
        // surface.
        surfaceTexture.updateTexImage();
    }
}
