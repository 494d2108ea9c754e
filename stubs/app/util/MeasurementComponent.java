// Stands in for the base of Firebase measurement's client-side components: b is the measurement
// service (s6.r1_2) the component belongs to.
package app.util;

import s6.r1_2;

public class MeasurementComponent {
    public Object b;
    public boolean initialized;

    /** Checks that the caller runs on the measurement worker thread. */
    public void g0() {
        ((r1_2) b).V.g0();
    }

    /** Checks that the component was initialized. */
    public void h0() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
