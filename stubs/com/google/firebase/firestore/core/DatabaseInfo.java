// Stands in for Firestore's core.DatabaseInfo: which database a client talks to.
package com.google.firebase.firestore.core;

import model.DatabaseCoordinates;

public final class DatabaseInfo {
    public final DatabaseCoordinates databaseId;
    public final String persistenceKey;

    public DatabaseInfo(DatabaseCoordinates databaseId, String persistenceKey) {
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }
}
