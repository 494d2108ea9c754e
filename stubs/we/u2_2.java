// Stands in for a grpc-core managed client transport, with only the members ActionRunnable's gRPC cases (18-28)
// touch: e(status) shuts it down with that status.
package we;

import rpc.RpcStatus;

public class u2_2 {
    public RpcStatus shutdownStatus;

    /**
     * Only records the status; a real grpc transport's shutdown also stops accepting new streams.
     */
    public void e(RpcStatus status) {
        shutdownStatus = status;
    }
}
