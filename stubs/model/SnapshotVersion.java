// Stands in for Firestore's model.SnapshotVersion: a point in the server's timeline.
package model;

import com.google.firebase.Timestamp;

public final class SnapshotVersion {
    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
