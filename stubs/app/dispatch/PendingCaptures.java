// Stands in for CameraX TakePictureManager (androidx.camera.core.imagecapture), with the camera
// device a plain stand-in: a capture writes a small solid-colour JPEG to the requested file, then
// reports through the request's callbacks (TaskRunnable kinds 1 or 3, then 4) on the main thread.
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import capture.CaptureException;
import capture.CaptureOutput;

public final class PendingCaptures {
    public final ArrayList<CaptureState> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void submit(final TakePictureRequest request) {
        mainHandler.post(() -> issue(request));
    }

    private void issue(TakePictureRequest request) {
        CaptureState state = new CaptureState(request);
        CaptureRequest callbacks = new CaptureRequest(state);
        pending.add(state);
        // The capture future completes before anything is written. Only outputFileOptions.file is
        // used, so there is no content-resolver or stream output as CameraX offers.
        state.future.inner.complete(null);
        File file = request.outputFileOptions.file;
        try {
            writePicture(file);
            new TaskRunnable(1, callbacks, new CaptureOutput(Uri.fromFile(file))).run();
        } catch (IOException | RuntimeException e) {
            new TaskRunnable(3, callbacks, new CaptureException("Failed to write or close the file", e)).run();
        }
        mainHandler.post(new TaskRunnable(4, this, state));
    }

    private static void writePicture(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(205, 170, 140));
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG compression failed");
            }
        } finally {
            bitmap.recycle();
        }
    }
}
