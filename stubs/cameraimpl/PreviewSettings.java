// Stands in for CameraX PreviewConfig (androidx.camera.core.impl).
package cameraimpl;

public final class PreviewSettings implements UseCaseSettings {
    public final OptionsBundle config;

    public PreviewSettings(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public OptionsBundle getConfig() {
        return config;
    }
}
