// Stands in for CameraX's shared camera2 settings (androidx.camera.camera2.internal) used by every
// camera's surface combinations; made for an API level.
package settings;

public final class SharedCameraSettings {
    public final int apiLevel;

    public SharedCameraSettings(int apiLevel) {
        this.apiLevel = apiLevel;
    }
}
