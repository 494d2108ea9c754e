// Stands in for the CameraX IoExecutor thread factory (kind 0): named "CameraX-camerax_io_<n>" threads.
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class e implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger(0);

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("CameraX-camerax_io_" + count.getAndIncrement());
        return thread;
    }
}
