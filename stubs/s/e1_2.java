// Stands in for a CameraX camera2 capture session holder (androidx.camera.camera2.internal): b = its executor.
package s;

import java.util.concurrent.Executor;

public final class e1_2 {
    public final Executor b;

    public e1_2(Executor executor) {
        this.b = executor;
    }
}
