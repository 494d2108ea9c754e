// Stands in for Firestore's local.ReferenceSet: the document references held by targets, kept in two sets.
package targets;

import collection.DocumentKeySet;

public final class ReferenceSet {
    public DocumentKeySet first = new DocumentKeySet();
    public DocumentKeySet second = new DocumentKeySet();
}
