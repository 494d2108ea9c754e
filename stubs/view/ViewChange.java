// Stands in for Firestore's core.DocumentViewChange: one document's change in a view.
package view;

import model.StoredDocument;

public final class ViewChange {
    public final ChangeType type;
    public final StoredDocument document;

    public ViewChange(ChangeType type, StoredDocument document) {
        this.type = type;
        this.document = document;
    }
}
