// Stands in for grpc-core's ManagedChannelImpl, with only the members ActionRunnable's gRPC cases (18-28) touch:
// m = synchronization context, w = shut down, v = pending work, h0 = the status used when the channel is shut down.
package we;

import rpc.RpcStatus;

public class m2_2 {
    public static final RpcStatus h0 = RpcStatus.UNAVAILABLE.withDescription("Channel shutdown invoked");
    public k4 m;
    public boolean w;
    public k4 v;

    public void p() {
        w = true;
    }
}
