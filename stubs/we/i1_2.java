// Stands in for a grpc-core InternalSubchannel runnable that shuts the subchannel down with a status, with only
// the members ActionRunnable's gRPC cases (18-28) touch.
package we;

import rpc.RpcStatus;

public class i1_2 implements Runnable {
    public final o1_2 subchannel;
    public final RpcStatus status;
    public final int kind;

    public i1_2(o1_2 subchannel, RpcStatus status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (subchannel.r != null) {
            subchannel.r.e(status);
        }
    }
}
