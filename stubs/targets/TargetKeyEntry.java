// Stands in for Firestore's local.DocumentReference: a document key held by a target.
package targets;

import model.DocumentKey;

public final class TargetKeyEntry implements Comparable<TargetKeyEntry> {
    public final DocumentKey key;
    public final int targetId;

    public TargetKeyEntry(DocumentKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }

    @Override
    public int compareTo(TargetKeyEntry o) {
        int c = key.compareTo(o.key);
        return c != 0 ? c : Integer.compare(targetId, o.targetId);
    }
}
