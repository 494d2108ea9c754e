// Stands in for Firestore's local.LocalViewChanges: keys a target's view added and removed.
package targets;

import collection.DocumentKeySet;

public final class TargetChange {
    public final int targetId;
    public final boolean fromCache;
    public final DocumentKeySet addedKeys;
    public final DocumentKeySet removedKeys;

    public TargetChange(int targetId, boolean fromCache, DocumentKeySet addedKeys, DocumentKeySet removedKeys) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.addedKeys = addedKeys;
        this.removedKeys = removedKeys;
    }
}
