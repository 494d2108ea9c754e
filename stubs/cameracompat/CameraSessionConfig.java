// Stands in for CameraX CameraCaptureSessionCompatBaseImpl.CameraCaptureSessionCompatParamsApi21
// (androidx.camera.camera2.internal.compat): the handler session callbacks are posted on.
package cameracompat;

import android.os.Handler;

public final class CameraSessionConfig {
    public final Handler handler;

    public CameraSessionConfig(Handler handler) {
        this.handler = handler;
    }
}
