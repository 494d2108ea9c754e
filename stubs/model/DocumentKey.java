// Stands in for Firestore's model.DocumentKey: the path of one document.
package model;

import app.model.ResourceName;
import collection.DocumentKeySet;

public final class DocumentKey implements Comparable<DocumentKey> {
    public static final DocumentKeySet EMPTY_KEY_SET = new DocumentKeySet();

    public final ResourceName path;

    public DocumentKey(ResourceName path) {
        this.path = path;
    }

    // From a full name such as projects/p/databases/d/documents/users/u1.
    public static DocumentKey fromName(String name) {
        ResourceName full = ResourceName.parse(name);
        // Segments 0, 2 and 4 go unchecked here, whereas Firestore's fromName asserts projects,
        // databases and documents there.
        return new DocumentKey(new ResourceName(full.segments.subList(5, full.segments.size())));
    }

    @Override
    public int compareTo(DocumentKey o) {
        return path.compareTo(o.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
