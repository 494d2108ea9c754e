// Stands in for a Firebase measurement service-client task that sends an app-metadata snapshot.
package s6;

public class m3_2 implements Runnable {
    public final q3_2 a;
    public final t4_2 b;
    public final int kind;

    public m3_2(q3_2 a, t4_2 b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    /**
     * Only logs; nothing is sent to the service.
     */
    @Override
    public void run() {
        ((r1_2) a.b).U.verbose.write("Sending app metadata to the service");
    }
}
