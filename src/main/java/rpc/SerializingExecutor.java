/*
 * An executor that only queues work: execute appends a task and wakes any thread parked in
 * runTasks, and that single consumer runs tasks in queue order until the queue is empty. The
 * volatile consumerThread field links the two sides, holding the parked thread while it waits,
 * null otherwise, and shutdownMarker after shutdown. After shutdown, execute takes back a task it
 * just added and may reject it.
 */
package rpc;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializingExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor
{
    public static final Logger logger = Logger.getLogger(SerializingExecutor.class.getName());
    public static final Object shutdownMarker = new Object();
    public volatile Object consumerThread;

    // Parks until a task is queued if none is waiting, then runs every queued task.
    public final void runTasks() throws InterruptedException {
        Runnable runnable;
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Runnable first = (Runnable)poll();
        if (first == null) {
            // The consumer is published before polling again, so a task added between that poll
            // and park is followed by an unpark, and park then returns at once because the permit
            // is kept.
            this.consumerThread = Thread.currentThread();
            try {
                while (true) {
                    runnable = (Runnable)poll();
                    if (runnable != null) {
                        break;
                    } else {
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                }
            } finally {
                // Cleared in finally, so producers never unpark a thread that has stopped waiting.
                this.consumerThread = null;
            }
        } else {
            runnable = first;
        }
        while (true) {
            try {
                runnable.run();
            } catch (Throwable th) {
                logger.log(Level.WARNING, "Runnable threw exception", th);
            }
            Runnable next = (Runnable)poll();
            runnable = next;
            if (next == null) {
                return;
            }
        }
    }

    public final void shutdown() {
        // The marker is set before draining, so later execute calls see it; tasks still queued run
        // on the calling thread.
        this.consumerThread = shutdownMarker;
        while (true) {
            Runnable runnable = (Runnable) poll();
            if (runnable == null) {
                return;
            }
            try {
                runnable.run();
            } catch (Throwable th) {
                logger.log(Level.WARNING, "Runnable threw exception", th);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        Object obj = this.consumerThread;
        // When no consumer is parked this unparks null, which does nothing.
        if (obj != shutdownMarker) {
            LockSupport.unpark((Thread) obj);
        } else if (remove(runnable) && ExecutorPolicy.rejectAfterShutdown) {
            throw new RejectedExecutionException();
        }
    }

    public SerializingExecutor() {
    }
}
