// Stands in for Firestore's SyncEngine as the owner of the sync state (views, targets, limbo resolutions).
package app.store;

import app.sync.SyncState;

public class SyncEngineHolder {
    private final SyncState syncState = new SyncState();

    public SyncState getSyncState() {
        return syncState;
    }
}
