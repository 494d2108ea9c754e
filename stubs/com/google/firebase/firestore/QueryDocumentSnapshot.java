// Stands in for com.google.firebase.firestore.QueryDocumentSnapshot: a document that a query returned.
package com.google.firebase.firestore;

import model.DocumentKey;
import model.StoredDocument;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, StoredDocument doc, boolean isFromCache, boolean hasPendingWrites) {
        super(firestore, key, doc, isFromCache, hasPendingWrites);
    }
}
