// Stands in for CameraX Camera2ImplConfig.Builder (androidx.camera.camera2.impl): capture request
// options being built.
package captureconfig;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;

public final class CaptureOptionsBuilder {
    public final LinkedHashMap<CaptureRequest.Key, Object> options = new LinkedHashMap<>();
}
