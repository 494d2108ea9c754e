// Stands in for the CameraX DualSurfaceProcessor listener that releases an input surface and its
// texture once the camera is done with it.
package k0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class e implements Consumer {
    public final f_2 owner;
    public final SurfaceTexture texture;
    public final Surface surface;

    public e(f_2 owner, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        owner.e--;
    }
}
