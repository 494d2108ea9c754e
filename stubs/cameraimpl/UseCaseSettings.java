// Stands in for CameraX UseCaseConfig (androidx.camera.core.impl): a use case's configuration;
// CAPTURE_TYPE is its capture-type option.
package cameraimpl;

public interface UseCaseSettings {
    OptionKey CAPTURE_TYPE = OptionKey.create("camerax.core.useCase.captureType", CaptureKind.class);

    OptionsBundle getConfig();
}
