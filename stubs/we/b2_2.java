// Stands in for a grpc-core retriable client stream, with only the members ActionRunnable's gRPC cases (18-28)
// touch: z = closed, u = pending work, E = empty metadata; r(listener) starts it with a listener.
package we;

import rpc.Headers;

public class b2_2 {
    public static final Headers E = new Headers();
    public boolean z;
    public k4 u;
    public f4_2 listener;

    /**
     * Only stores the listener, unlike grpc's start, which also opens a stream.
     */
    public void r(f4_2 listener) {
        this.listener = listener;
    }
}
