// Stands in for the CameraX HandlerScheduledFuture resolver: arms the task's completer and posts the
// task on the handler for its deadline; cancelling the future removes the post.
package qa;

import android.os.Handler;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;

import app.concurrent.DelayedTask;

public final class e implements CallbackToFutureAdapter.Resolver {
    public final DelayedTask task;
    public final Handler handler;
    public final Callable callable;

    public e(DelayedTask task, Handler handler, Callable callable) {
        this.task = task;
        this.handler = handler;
        this.callable = callable;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.addCancellationListener(() -> {
            if (task.pending.getAndSet(null) != null) {
                handler.removeCallbacks(task);
            }
        }, app.concurrent.a_2.INSTANCE);
        task.pending.set(completer);
        long delay = task.deadline - System.currentTimeMillis();
        if (!handler.postAtTime(task, SystemClock.uptimeMillis() + Math.max(0, delay))) {
            completer.setException(new java.util.concurrent.RejectedExecutionException("The handler's looper is shutting down"));
        }
        return "HandlerScheduledFuture-" + callable.toString();
    }
}
