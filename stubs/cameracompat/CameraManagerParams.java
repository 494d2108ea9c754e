// Stands in for CameraX CameraManagerCompatBaseImpl.CameraManagerCompatParamsApi21
// (androidx.camera.camera2.internal.compat): the camera handler and the availability-callback wrappers.
package cameracompat;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public final class CameraManagerParams {
    public final Handler handler;
    public final Map availabilityCallbacks = new HashMap();

    public CameraManagerParams(Handler handler) {
        this.handler = handler;
    }
}
