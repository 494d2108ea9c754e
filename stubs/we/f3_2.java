// Stands in for a grpc-core internal object of the kind ActionRunnable's gRPC cases (18-28) touch; only those members:
// k = its scheduled future, h_2 = the flag whose b() says whether e() (the follow-up) should run.
package we;

public class f3_2 {
    public Object k;
    public Flag h_2 = new Flag();

    public void e() {
    }

    public static class Flag {
        public boolean set;

        public boolean b() {
            return set;
        }
    }
}
