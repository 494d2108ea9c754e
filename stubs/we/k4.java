// Stands in for a grpc-core internal object of the kind ActionRunnable's gRPC cases (18-28) touch; only those members:
// h() and m() run the pending work handed to it.
package we;

public class k4 {
    public Runnable work;

    public void h() {
        if (work != null) work.run();
    }

    public void m() {
        h();
    }

    public void b() {
        h();
    }

    public void e() {
        h();
    }
}
