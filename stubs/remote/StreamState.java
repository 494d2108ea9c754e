// Stands in for Firestore's remote.Stream.State.
package remote;

public enum StreamState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
