// Stands in for a grpc-core internal object of the kind ActionRunnable's gRPC cases (18-28) touch; only those members.
package we;

public class l2_2 {
    public o1_2 i;
}
