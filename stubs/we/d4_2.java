// Stands in for a grpc-core internal object of the kind ActionRunnable's gRPC cases (18-28) touch; only those members.
package we;

public class d4_2 {
    public d3_2 c;
    public f4_2 b;
}
