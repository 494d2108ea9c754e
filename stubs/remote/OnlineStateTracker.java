// Stands in for Firestore's remote.OnlineStateTracker: whether the client is believed online.
package remote;

public final class OnlineStateTracker {
    public enum OnlineState {
        UNKNOWN,
        ONLINE,
        OFFLINE
    }

    public OnlineState state = OnlineState.UNKNOWN;
}
