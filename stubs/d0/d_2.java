// Stands in for CameraX HandlerScheduledExecutorService (androidx.camera.core.impl.utils.executor):
// runs tasks on its handler's thread.
package d0;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class d_2 implements Executor {
    public final Handler handler;

    public d_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        if (!handler.post(runnable)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
