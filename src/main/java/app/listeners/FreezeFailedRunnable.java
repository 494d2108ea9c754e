/*
 * Shows a fixed "Freezing card failed" toast on MainActivity whatever branch holds.
 * CardFreezeRunnable posts it to the UI thread when the server reports a failed freeze.
 */
package app.listeners;

import android.widget.Toast;

import app.http.TaggedDelegate;

import com.draleno.olinkwallet.MainActivity;

public final class FreezeFailedRunnable implements Runnable {
    public final int branch;
    public final TaggedDelegate host;

    public FreezeFailedRunnable(TaggedDelegate host, int branch) {
        this.branch = branch;
        this.host = host;
    }

    @Override
    public void run() {
        Toast.makeText((MainActivity) this.host.delegate, "Freezing card failed", Toast.LENGTH_SHORT).show();
    }

}
