// Stands in for a grpc-core internal object of the kind ActionRunnable's gRPC cases (18-28) touch; only those members.
package we;

public class m0_2 {
    public k4 a;
}
