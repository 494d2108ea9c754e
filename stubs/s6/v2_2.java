// Stands in for Firebase measurement's client frontend: it logs events and registers trigger URIs.
package s6;

import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Queue;

import app.util.MeasurementComponent;
import measurement.RetryTask;
import measurement.TriggerUri;

public class v2_2 extends MeasurementComponent {
    public o_2 Y;
    public boolean registrationInProgress;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;
    private final Queue<TriggerUri> pending = new ArrayDeque<>();

    /** Hands the event to the measurement service's worker. */
    public void logEventInternal(String origin, String name, Bundle params, boolean adReporting, boolean interceptable, long timestamp) {
        r1_2 service = (r1_2) b;
        // Only logs origin, name and params; the measurement frontend records the event itself.
        service.V.q0(() -> service.U.verbose.writeThree("Logging event (FE)", origin, name, params));
    }

    public Queue<TriggerUri> pendingUris() {
        return pending;
    }

    /** Takes the next pending URI, if any and if no registration is running. */
    public void processPendingUris() {
        g0();
        if (registrationInProgress) {
            return;
        }
        TriggerUri next = pending.poll();
        if (next != null) {
            ((r1_2) b).U.verbose.writeOne(next.source, "Registering trigger URI, source");
        }
    }
}
