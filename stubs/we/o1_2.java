// Stands in for grpc-core's InternalSubchannel, with only the members ActionRunnable's gRPC cases (18-28) touch:
// q = pending shutdown task, r = transport being shut down, k = its synchronization executor.
package we;

import java.util.concurrent.Executor;

public class o1_2 {
    public Object q;
    public u2_2 r;
    public Executor k;
}
