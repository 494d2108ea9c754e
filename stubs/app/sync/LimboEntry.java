// Stands in for Firestore's SyncEngine.LimboResolution: a document being looked up, and whether it arrived.
package app.sync;

import model.DocumentKey;

public final class LimboEntry {
    public final DocumentKey key;
    public boolean received;

    public LimboEntry(DocumentKey key) {
        this.key = key;
    }
}
