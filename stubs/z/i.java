// Stands in for CameraX SurfaceRequest.Result (androidx.camera.core): how a provided surface ended.
package z;

import android.view.Surface;

public final class i {
    public final int resultCode;
    public final Surface surface;

    public i(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
