/*
 * Wraps a Callable as a one-shot scheduled task whose result is exposed through a ListenableFuture
 * built with CallbackToFutureAdapter. Scheduling code reads getDelay and compareTo, which both
 * measure against an absolute wall-clock deadline. Running the task takes the Completer out of
 * pending and completes the future with the callable's value or exception. cancel, get, isDone and
 * isCancelled forward to that same future.
 */
package app.concurrent;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.util.concurrent.ListenableFuture;

public final class DelayedTask implements RunnableScheduledFuture {
    /**
     * Absolute time in System.currentTimeMillis() terms, not a relative delay; a deadline of now +
     * 500 reports about 500 ms remaining.
     */
    public final long deadline;
    public final Callable callable;
    public final ListenableFuture future;
    /**
     * Single-use slot for the future's Completer; run() empties it with getAndSet(null), so only
     * the first run can complete the future.
     */
    public final AtomicReference pending;

    public DelayedTask(Handler handler, long deadline, Callable callable) {
        pending = new AtomicReference<>(null);
        this.deadline = deadline;
        this.callable = callable;
        // getFuture hands its Completer to the qa.e resolver built from this task, the handler and
        // the callable; every Future method below reads this result.
        this.future = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new qa.e(this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean z) {
        return future.cancel(z);
    }

    @Override
    public final int compareTo(Object o) {
        final Delayed delayed = (Delayed) o;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining milliseconds, so a task due in 500 ms sorts before one due in 2000
        // ms, and overdue tasks (negative delay) sort first.
        return Long.compare(this.getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return future.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Negative once the deadline has passed; converting to a coarser unit truncates, so 1999
        // ms left reads as 1 second.
        return timeUnit.convert(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) pending.getAndSet(null);
        // A null completer, whether never set or taken by an earlier run, makes the call do
        // nothing.
        if (completer != null) {
            try {
                completer.set(this.callable.call());
            } catch (Exception e) {
                // Any Exception from the callable fails the future, so get() then throws
                // ExecutionException wrapping it; Errors are not caught here.
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        return future.get(timeout, timeUnit);
    }
}
