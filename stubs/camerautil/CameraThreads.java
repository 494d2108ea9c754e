// Stands in for CameraX MainThreadAsyncHandler (androidx.camera.core.impl.utils): a handler on the main looper.
package camerautil;

import android.os.Handler;
import android.os.Looper;

public final class CameraThreads {
    private static Handler handler;

    private CameraThreads() {
    }

    public static synchronized Handler mainThreadHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
