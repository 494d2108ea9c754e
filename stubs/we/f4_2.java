// Stands in for a grpc-core client stream listener, as ActionRunnable's gRPC cases (18-28) pass it on.
package we;

public class f4_2 {
}
