// Stands in for Firebase measurement's client of the measurement service (AppMeasurementService).
package s6;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

import app.util.MeasurementComponent;

public class q3_2 extends MeasurementComponent {
    public ComponentName connected;
    public final List<Runnable> pending = new ArrayList<>();

    /** The service disconnected: forget it and log the reconnect. */
    public static void z0(q3_2 client, ComponentName name) {
        client.g0();
        if (client.connected != null) {
            client.connected = null;
            ((r1_2) client.b).U.verbose.writeOne(name, "Disconnected from device MeasurementService");
        }
    }

    /** Whether the service is connected. */
    public boolean t0() {
        return connected != null;
    }

    public t4_2 u0(boolean missingOk) {
        // Ignores missingOk and returns an empty snapshot, where the measurement client fills in
        // app metadata.
        return new t4_2();
    }

    /** Runs the task when connected, else keeps it for the connection. */
    public void x0(Runnable task) {
        if (t0()) {
            task.run();
        } else {
            pending.add(task);
        }
    }
}
