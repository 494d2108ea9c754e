// Stands in for androidx.loader's ModernAsyncTask (package-private in the served artifact): the
// worker side that DispatchTask kind 2 drives (c = cancelled, d = task invoked).
package q2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class a_2 {
    public final AtomicBoolean c = new AtomicBoolean();
    public final AtomicBoolean d = new AtomicBoolean();
    public volatile Object result;

    /** The background work (doInBackground). */
    public abstract Object a();

    /** Hands the result to the main thread (postResult). */
    public void b(Object value) {
        // This only stores the value; ModernAsyncTask's postResult goes on to call finish on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(() -> result = value);
    }
}
