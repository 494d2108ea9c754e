// Stands in for CameraX GLUtils checks (androidx.camera.core.processing.util): d = initialized,
// c = on the GL thread.
package l0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i {
    private i() {
    }

    public static void d(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void c(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
