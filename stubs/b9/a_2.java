// Stands in for the CameraX resolver that completes with a future's value, or with null after a timeout (kind 1).
package b9;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class a_2 implements CallbackToFutureAdapter.Resolver {
    public final ListenableFuture future;
    public final ScheduledExecutorService executor;
    public final long timeoutMillis;
    public final int kind;

    public a_2(ListenableFuture future, ScheduledExecutorService executor, long timeoutMillis, int kind) {
        this.future = future;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        e0.j_2.e(false, future, completer, app.concurrent.a_2.INSTANCE);
        if (timeoutMillis > 0) {
            executor.schedule(() -> completer.set(null), timeoutMillis, TimeUnit.MILLISECONDS);
        }
        return "TimeoutFuture[" + timeoutMillis + "]";
    }
}
