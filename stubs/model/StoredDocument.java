// Stands in for Firestore's model.MutableDocument: a key with its data, or a missing document.
package model;

public final class StoredDocument {
    public final DocumentKey key;
    // Null for a document that does not exist.
    public final ObjectValueBuilder data;

    public StoredDocument(DocumentKey key, ObjectValueBuilder data) {
        this.key = key;
        this.data = data;
    }

    public boolean isFoundDocument() {
        return data != null;
    }

    public boolean isNoDocument() {
        return data == null;
    }
}
