// Stands in for a Firebase measurement component (R8 merged several; kind tells them apart);
// l0 schedules a batch upload after a latency.
package s6;

import android.os.Handler;
import android.os.Looper;

import measurement.UploadComponent;

public class a1_2 extends UploadComponent {
    public final int kind;

    public a1_2(n4_2 owner, int kind) {
        super(owner);
        this.kind = kind;
    }

    public void l0(long latencyMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(owner::C, latencyMillis);
    }
}
