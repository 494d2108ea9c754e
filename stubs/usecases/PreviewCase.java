// Stands in for CameraX Preview (androidx.camera.core): p = the surface-provider executor, w = the
// default one (main thread), B = setSurfaceProvider.
// Once bound to the stand-in camera it sends a SurfaceRequest to the provider.
package usecases;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.camera.core.UseCase;

import cameraimpl.PreviewSettings;

import java.util.concurrent.Executor;

public final class PreviewCase extends UseCase {
    public static final Executor w = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };
    public Executor p;
    public SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
        void h(z.x0_2 request);
    }

    public PreviewCase(PreviewSettings settings) {
        super(settings.config);
    }

    public void B(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (lensFacing != null) {
            sendSurfaceRequest();
        }
    }

    @Override
    public void bind(int lensFacing) {
        super.bind(lensFacing);
        sendSurfaceRequest();
    }

    private void sendSurfaceRequest() {
        final SurfaceProvider provider = surfaceProvider;
        if (provider == null) {
            return;
        }
        // Resolution is the target-resolution option or a fixed 640x480, not one CameraX selects
        // for the camera.
        Size resolution = (Size) config.retrieveOption(cameraimpl.OutputOptions.OPTION_TARGET_RESOLUTION, new Size(640, 480));
        final z.x0_2 request = new z.x0_2(resolution, lensFacing == 0);
        p.execute(() -> provider.h(request));
    }
}
