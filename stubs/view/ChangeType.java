// Stands in for Firestore's core.DocumentViewChange.Type.
package view;

public enum ChangeType {
    REMOVED,
    ADDED,
    MODIFIED,
    METADATA
}
