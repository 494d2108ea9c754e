// Stands in for CameraX SupportedSurfaceCombination (androidx.camera.camera2.internal): the surface
// combinations one camera supports, read through the camera manager wrapper.
package camera2;

import android.content.Context;

import cameracompat.CameraManagerAccess;
import settings.SharedCameraSettings;

public final class CameraEntry {
    public final Context context;
    public final String cameraId;
    public final CameraManagerAccess cameraManager;
    public final SharedCameraSettings settings;

    public CameraEntry(Context context, String cameraId, CameraManagerAccess cameraManager, SharedCameraSettings settings) {
        this.context = context;
        this.cameraId = cameraId;
        this.cameraManager = cameraManager;
        this.settings = settings;
    }
}
