// Stands in for CameraX UseCaseConfig.Builder (androidx.camera.core.impl): builds the use case config.
package cameraimpl;

public interface SessionProvider {
    UseCaseSettings getSessionConfig();
}
