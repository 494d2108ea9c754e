// Stands in for CameraX PreviewConfig (androidx.camera.core.impl); the code also calls it b0.n1_2,
// which points here.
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
