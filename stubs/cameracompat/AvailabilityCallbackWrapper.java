// Stands in for CameraX CameraManagerCompat.AvailabilityCallbackExecutorWrapper
// (androidx.camera.camera2.internal.compat): forwards availability changes on an executor until disabled.
package cameracompat;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * Access-priority changes are not forwarded here, unlike CameraX's wrapper.
 */
public final class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
    public final Object lock = new Object();
    public boolean disabled;
    private final Executor executor;
    private final CameraManager.AvailabilityCallback callback;

    public AvailabilityCallbackWrapper(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        synchronized (lock) {
            if (!disabled) {
                executor.execute(() -> callback.onCameraAvailable(cameraId));
            }
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        synchronized (lock) {
            if (!disabled) {
                executor.execute(() -> callback.onCameraUnavailable(cameraId));
            }
        }
    }
}
