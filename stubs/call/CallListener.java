// Stands in for gRPC's io.grpc.ClientCall.Listener.
package call;

public abstract class CallListener {
}
