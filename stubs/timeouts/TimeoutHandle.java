// Stands in for a library timeout handle (unidentified): the cancelled flag and the scheduled timeout
// that cancelling clears.
package timeouts;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutHandle {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ScheduledFuture future;

    public TimeoutHandle(ScheduledFuture future) {
        this.future = future;
    }
}
