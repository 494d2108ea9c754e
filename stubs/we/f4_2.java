// Stands in for a grpc-core internal object of the kind ActionRunnable's gRPC cases (18-28) touch; only those members.
// Stands in for a client stream listener.
package we;

public class f4_2 {
}
