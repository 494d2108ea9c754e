// Stands in for Firebase measurement's upload controller (service side; also logs error events).
package s6;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.atomic.AtomicBoolean;

import measurement.MeasurementLog;
import measurement.UploadComponent;

public class n4_2 {
    public r1_2 service;
    public k1_2 a;
    public n_2 c;
    public b1_2 d;
    public d4_2 e;
    public c_2 f;
    public a1_2 T;
    public s3_2 U;
    public g1_2 W;
    public final AtomicBoolean Y = new AtomicBoolean();
    public int d0;
    public int e0;

    public o1_2 H() {
        return service.V;
    }

    public h h0() {
        return service.S;
    }

    public MeasurementLog y() {
        return service.U;
    }

    public Clock P() {
        return service.Z;
    }

    /** Checks that initialization has finished. */
    public void e() {
        if (!Y.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Re-checks the upload conditions, e.g. after the network state changed. */
    public void C() {
        H().g0();
        y().verbose.write("Checking upload conditions");
    }

    public static void K(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!((UploadComponent) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
