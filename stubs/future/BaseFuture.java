// Stands in for Guava's AbstractFuture as gRPC's GrpcFuture uses it: onCancel = interruptTask-style hook
// run when the future is cancelled, describePending = pendingToString.
package future;

import java.util.concurrent.CompletableFuture;

public abstract class BaseFuture extends CompletableFuture {
    public void onCancel() {
    }

    public String describePending() {
        return null;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // Runs onCancel whether or not mayInterruptIfRunning is set; Guava calls interruptTask
        // only when it is.
        if (cancelled) {
            onCancel();
        }
        return cancelled;
    }

    @Override
    public String toString() {
        String pending = isDone() ? null : describePending();
        return pending == null ? super.toString() : super.toString() + "[" + pending + "]";
    }
}
