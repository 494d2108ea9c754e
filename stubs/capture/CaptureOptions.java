// Stands in for CameraX ImageCaptureConfig options (androidx.camera.core.impl): ROTATION_OPTION is the
// JPEG rotation option of capture requests.
package capture;

import cameraimpl.OptionKey;

public final class CaptureOptions {
    public static final OptionKey ROTATION_OPTION = OptionKey.create("camerax.core.captureConfig.rotation", Integer.class);

    private CaptureOptions() {
    }
}
