// Stands in for Firestore's remote.ConnectivityMonitor.NetworkStatus.
package remote;

public enum Reachability {
    UNREACHABLE,
    REACHABLE
}
