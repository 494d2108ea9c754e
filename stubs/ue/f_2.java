// Stands in for a gRPC api object of ActionRunnable's case 25; o() runs its pending work.
package ue;

public class f_2 {
    public Runnable work;

    public void o() {
        if (work != null) work.run();
    }
}
