// Stands in for a CameraX capture-result check (androidx.camera.camera2.internal): c(result) is
// true once the result satisfies it.
package s;

import android.hardware.camera2.TotalCaptureResult;

public interface i {
    boolean c(TotalCaptureResult result);
}
