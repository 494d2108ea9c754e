// Stands in for a grpc-core internal object of the kind ActionRunnable's gRPC cases (18-28) touch; only those members.
// Stands in for a managed client transport; e(status) shuts it down with that status.
package we;

import rpc.RpcStatus;

public class u2_2 {
    public RpcStatus shutdownStatus;

    public void e(RpcStatus status) {
        shutdownStatus = status;
    }
}
