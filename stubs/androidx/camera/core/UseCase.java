// Stands in for CameraX androidx.camera.core.UseCase: the base of Preview and ImageCapture. It keeps
// the use case's option bundle and the lens of the stand-in camera it is bound to.
package androidx.camera.core;

import cameraimpl.OptionsBundle;
import targets.TargetOptions;

public abstract class UseCase {
    public final OptionsBundle config;
    public Integer lensFacing;

    protected UseCase(OptionsBundle config) {
        this.config = config;
    }

    public String getName() {
        return (String) config.retrieveOption(TargetOptions.TARGET_NAME, null);
    }

    public void bind(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public void unbind() {
        lensFacing = null;
    }

    @Override
    public String toString() {
        return getName();
    }
}
