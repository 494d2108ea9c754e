// Stands in for com.google.firebase.firestore.core.ViewSnapshot: the documents a query matched.
package com.google.firebase.firestore.core;

import java.util.List;

import model.StoredDocument;

public final class ViewSnapshot {
    public final List<StoredDocument> documents;
    public final boolean isFromCache;

    public ViewSnapshot(List<StoredDocument> documents, boolean isFromCache) {
        this.documents = documents;
        this.isFromCache = isFromCache;
    }
}
