// Stands in for com.google.firebase.firestore.QuerySnapshot: the result of a query.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.firestore.core.ViewSnapshot;
import model.StoredDocument;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    public final Query query;
    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(Query query, ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.query = query;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }

    public List<DocumentSnapshot> getDocuments() {
        ArrayList<DocumentSnapshot> documents = new ArrayList<>();
        for (QueryDocumentSnapshot document : this) {
            documents.add(document);
        }
        return documents;
    }

    public boolean isEmpty() {
        return snapshot.documents.isEmpty();
    }

    public int size() {
        return snapshot.documents.size();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        ArrayList<T> objects = new ArrayList<>();
        for (QueryDocumentSnapshot document : this) {
            objects.add(document.toObject(clazz));
        }
        return objects;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        Iterator<StoredDocument> documents = snapshot.documents.iterator();
        return new Iterator<QueryDocumentSnapshot>() {
            @Override
            public boolean hasNext() {
                return documents.hasNext();
            }

            @Override
            public QueryDocumentSnapshot next() {
                StoredDocument doc = documents.next();
                // Pending writes are always reported as false here, unlike Firestore, which marks
                // documents that have unacknowledged local writes.
                return new QueryDocumentSnapshot(firestore, doc.key, doc, snapshot.isFromCache, false);
            }
        };
    }
}
