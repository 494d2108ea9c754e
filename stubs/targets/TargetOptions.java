// Stands in for CameraX TargetConfig options (androidx.camera.core.internal).
package targets;

import cameraimpl.OptionKey;

public final class TargetOptions {
    public static final OptionKey TARGET_CLASS = OptionKey.create("camerax.core.target.class", Class.class);
    public static final OptionKey TARGET_NAME = OptionKey.create("camerax.core.target.name", String.class);

    private TargetOptions() {
    }
}
