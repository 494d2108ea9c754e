// Stands in for Firebase measurement's worker scheduler: tasks run in order on one worker thread.
package s6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o1_2 {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        worker = new Thread(r, "Measurement Worker");
        return worker;
    });

    /** Posts the task to the worker thread. */
    public void q0(Runnable task) {
        executor.execute(task);
    }

    /** Checks that the caller runs on the worker thread. */
    public void g0() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
