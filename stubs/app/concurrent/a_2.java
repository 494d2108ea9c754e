// Stands in for CameraX DirectExecutor (androidx.camera.core.impl.utils.executor): runs a task at once
// on the calling thread.
package app.concurrent;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public static final a_2 INSTANCE = new a_2();

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
