// Stands in for CameraX Camera2CapturePipeline (androidx.camera.camera2.internal): g = the 3A wait
// timeout in nanoseconds, c = its scheduler, d = the camera control.
package s;

import java.util.concurrent.ScheduledExecutorService;

public final class j0_2 {
    public long g;
    public ScheduledExecutorService c;
    public j_2 d;
}
