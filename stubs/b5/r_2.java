// Stands in for datatransport's SafeLoggingExecutor.SafeLoggingRunnable: runs the task and logs
// what it throws instead of letting it reach the executor.
package b5;

import android.util.Log;

public class r_2 implements Runnable {
    public final Runnable a;
    public final int kind;

    public r_2(Runnable a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            a.run();
        } catch (Exception e) {
            Log.e("TRuntime.Executor", "Background execution failure.", e);
        }
    }
}
