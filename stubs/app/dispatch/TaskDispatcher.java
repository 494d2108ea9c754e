// Stands in for the CameraX ProcessCameraProvider initialization resolver (kind 1,
// "ProcessCameraProvider-initializeCameraX"): initializes CameraX, hands it to the provider and
// completes the future.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TaskDispatcher implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final androidx.camera.lifecycle.d_2 provider;
    public final z.r_2 cameraX;

    public TaskDispatcher(int kind, androidx.camera.lifecycle.d_2 provider, z.r_2 cameraX) {
        this.kind = kind;
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // CameraX initializes synchronously on the calling thread while this holds the provider
        // lock, unlike the library, where initialization runs asynchronously and the future
        // completes later.
        synchronized (provider.a) {
            try {
                cameraX.initialize();
                provider.cameraX = cameraX;
                completer.set(null);
            } catch (RuntimeException e) {
                completer.setException(e);
            }
        }
        return "ProcessCameraProvider-initializeCameraX";
    }
}
