// Stands in for grpc-okhttp's OkHttpClientStream (its method descriptor, GET flag and transport state).
package transport;

public class OutboundStream {
    public MethodInfo method;
    public boolean useGet;
    public StreamState transportState;

    // Stands in for io.grpc.MethodDescriptor.
    public static class MethodInfo {
        public Object fullMethodName;
    }

    // Stands in for OkHttpClientStream.TransportState (the transport lock and the headers written).
    public static class StreamState {
        public final Object lock = new Object();
        public Object headers;
        public String path;
    }
}
