// Stands in for CameraX SequentialExecutor (androidx.camera.core.impl.utils.executor): runs tasks
// one at a time, in order, on a delegate executor.
package d0;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class h implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public h(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
            if (running) {
                return;
            }
            running = true;
        }
        // If the delegate rejects drain, running stays true here; CameraX's SequentialExecutor
        // removes the task and rethrows.
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}
