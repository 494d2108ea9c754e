// Stands in for CameraX ImageOutputConfig (androidx.camera.core.impl): MODE_OPTION is the mirror
// mode option, OPTION_TARGET_RESOLUTION the target resolution; validateConfig checks a config.
package cameraimpl;

import android.util.Size;

public final class OutputOptions {
    public static final OptionKey MODE_OPTION = OptionKey.create("camerax.core.imageOutput.mirrorMode", Integer.class);
    public static final OptionKey OPTION_TARGET_RESOLUTION = OptionKey.create("camerax.core.imageOutput.targetResolution", Size.class);

    private OutputOptions() {
    }

    public static void validateConfig(UseCaseSettings settings) {
        OptionsBundle config = settings.getConfig();
        Size resolution = (Size) config.retrieveOption(OPTION_TARGET_RESOLUTION, null);
        if (resolution != null && (resolution.getWidth() <= 0 || resolution.getHeight() <= 0)) {
            throw new IllegalArgumentException("Invalid target resolution: " + resolution);
        }
    }
}
