// Stands in for Firestore's remote.AbstractStream: a watch or write stream and its state.
package remote;

import rpc.RpcStatus;

public class ManagedStream {
    public StreamState state = StreamState.Initial;
    public RpcStatus closeStatus;

    public boolean isStarted() {
        return state == StreamState.Starting || state == StreamState.Backoff || isOpen();
    }

    public boolean isOpen() {
        return state == StreamState.Open || state == StreamState.Healthy;
    }

    public void close(StreamState finalState, RpcStatus status) {
        // This only records the state and status; Firestore's close also ends the call.
        state = finalState;
        closeStatus = status;
    }
}
