// Stands in for Firebase measurement's delayed task (kind 1: process the pending trigger URIs).
package measurement;

import android.os.Handler;
import android.os.Looper;

import s6.r1_2;
import s6.v2_2;

public class RetryTask implements Runnable {
    public final Object owner;
    public final r1_2 service;
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(Object owner, r1_2 service, int kind) {
        this.owner = owner;
        this.service = service;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        a();
        handler.postDelayed(this, delayMillis);
    }

    /** Cancels the scheduled run. */
    public void a() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        service.V.q0(((v2_2) owner)::processPendingUris);
    }
}
