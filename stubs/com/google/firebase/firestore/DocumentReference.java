// Stands in for com.google.firebase.firestore.DocumentReference: one document of the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import model.DocumentKey;
import view.ParsedUpdate;

public class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public String getId() {
        return key.path.getLastSegment();
    }

    public CollectionReference getParent() {
        return new CollectionReference(key.path.popLast(), firestore);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(key.path.append(collectionPath), firestore);
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<DocumentSnapshot> get(Source source) {
        // The source argument is ignored in this stub, unlike Firestore, where CACHE reads only
        // the local cache and SERVER fails when the backend cannot be reached.
        return FirebaseFirestore.onMain(this::snapshot);
    }

    DocumentSnapshot snapshot() {
        model.ObjectValueBuilder data = firestore.documents.get(key);
        return new DocumentSnapshot(firestore, key, data == null ? null : new model.StoredDocument(key, data), false, false);
    }

    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return FirebaseFirestore.onMain(() -> {
            firestore.applySet(key, data, options);
            firestore.changed();
            return null;
        });
    }

    // Field/value pairs, parsed by the user-data reader.
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(firestore.userDataReader.buildUpdateFromPairs(
                (java.util.ArrayList<?>) com.google.firebase.firestore.util.Util.collectUpdateArguments(1, field, value, moreFieldsAndValues)));
    }

    // Update with data already parsed by the user-data reader (firestore.userDataReader).
    public Task<Void> update(ParsedUpdate update) {
        return FirebaseFirestore.onMain(() -> {
            firestore.applyUpdate(key, update);
            firestore.changed();
            return null;
        });
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Object[] last = {null};
        return firestore.watch(() -> {
            DocumentSnapshot snapshot = snapshot();
            Object data = snapshot.getData();
            if (last[0] == null || !java.util.Objects.equals(((Object[]) last[0])[0], data)) {
                last[0] = new Object[] {data};
                listener.onEvent(snapshot, null);
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && key.equals(((DocumentReference) o).key) && firestore == ((DocumentReference) o).firestore;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
