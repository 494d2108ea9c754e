// Stands in for the CameraX use case whose default config MultiAdapter kind 17 builds (a
// androidx.camera.core.UseCase with its own target class and name).
package app.usecase;

import androidx.camera.core.UseCase;

import cameraimpl.OptionsBundle;

public final class CameraUseCase extends UseCase {
    public CameraUseCase(OptionsBundle config) {
        super(config);
    }
}
