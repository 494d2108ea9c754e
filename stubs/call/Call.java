// Stands in for gRPC's io.grpc.ClientCall (start with a listener and headers; cancel with a message and cause).
package call;

import rpc.Headers;

public abstract class Call {
    public abstract void start(CallListener responseListener, Headers headers);

    public abstract void cancel(String message, Throwable cause);
}
