// Stands in for grpc-okhttp's header writing of OkHttpClientStream.TransportState.streamReady: it records
// the request headers and path on the transport state.
package transport;

import rpc.Headers;

public class StreamWriter {
    public static void writeHeaders(OutboundStream.StreamState state, Headers headers, String path) {
        // Only records them; grpc-okhttp writes a headers frame.
        state.headers = headers;
        state.path = path;
    }
}
