// Stands in for a Firebase measurement background task of the trigger frontend (kind picks it).
package s6;

public class o2_2 implements Runnable {
    public final v2_2 a;
    public final int kind;

    public o2_2(v2_2 a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((r1_2) a.b).V.q0(a::processPendingUris);
    }
}
