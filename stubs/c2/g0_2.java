// Stands in for the futures-ktx completion handler (kind 1): completes the completer from the
// finished Deferred.
package c2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class g0_2 implements Function1 {
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;
    public final Deferred job;

    public g0_2(int kind, CallbackToFutureAdapter.Completer completer, Job job) {
        this.kind = kind;
        this.completer = completer;
        this.job = (Deferred) job;
    }

    @Override
    public Object invoke(Object cause) {
        if (cause == null) {
            completer.set(job.getCompleted());
        } else if (cause instanceof java.util.concurrent.CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException((Throwable) cause);
        }
        return Unit.INSTANCE;
    }
}
