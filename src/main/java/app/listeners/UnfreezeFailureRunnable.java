/*
 * Shows an "Unfreezing card failed" toast for a ReferrerUnfreezeCallback, using that host's b
 * field cast to MainActivity as the context; both action values produce the same short toast.
 */
package app.listeners;

import android.widget.Toast;

import com.draleno.olinkwallet.MainActivity;

public final class UnfreezeFailureRunnable implements Runnable {
    public final int action;
    public final ReferrerUnfreezeCallback host;

    @Override
    public final void run() {
        switch(this.action) {
        case 0:
            Toast.makeText((MainActivity) this.host.b, "Unfreezing card failed", 0).show();
            return;
        default:
            Toast.makeText((MainActivity) this.host.b, "Unfreezing card failed", 0).show();
            return;
        }
    }

    public UnfreezeFailureRunnable(ReferrerUnfreezeCallback host, int action) {
        this.action = action;
        this.host = host;
    }
}
