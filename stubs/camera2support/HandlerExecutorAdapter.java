// Stands in for CameraX HandlerExecutor (androidx.camera.core.impl.utils.executor): runs tasks on a handler.
package camera2support;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutorAdapter implements Executor {
    public final Handler handler;

    public HandlerExecutorAdapter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
