// Stands in for CameraX CameraState (androidx.camera.core): a state type (5 = CLOSED) and an optional error.
package camerastate;

public final class CameraStateValue {
    public final int type;
    public final Object error;

    public CameraStateValue(int type, Object error) {
        this.type = type;
        this.error = error;
    }
}
