// Stands in for CameraX ImageCapture.OutputFileResults (androidx.camera.core): where the picture was saved.
package capture;

import android.net.Uri;

public final class CaptureOutput {
    public final Uri savedUri;

    public CaptureOutput(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
