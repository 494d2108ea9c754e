// Stands in for a Firebase measurement service-client task (kind picks the step).
package s6;

public class h3_2 implements Runnable {
    public final q3_2 a;
    public final int kind;

    public h3_2(q3_2 a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    /** Reconnects to the measurement service after it went away. */
    @Override
    public void run() {
        a.g0();
        a.connected = null;
        ((r1_2) a.b).U.verbose.write("Reconnecting to the measurement service");
    }
}
