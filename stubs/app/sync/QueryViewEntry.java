// Stands in for Firestore's core.QueryView: a query's view and the keys synced with the server.
package app.sync;

import collection.DocumentKeySet;

public final class QueryViewEntry {
    public static final class View {
        public DocumentKeySet syncedKeys = new DocumentKeySet();
    }

    public final View view = new View();
}
