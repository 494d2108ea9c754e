// Stands in for gRPC's io.grpc.ForwardingClientCall: every call goes to delegate().
package call;

import rpc.Headers;

public abstract class ForwardingCall extends Call {
    public abstract Call delegate();

    @Override
    public void start(CallListener responseListener, Headers headers) {
        delegate().start(responseListener, headers);
    }

    @Override
    public void cancel(String message, Throwable cause) {
        delegate().cancel(message, cause);
    }
}
