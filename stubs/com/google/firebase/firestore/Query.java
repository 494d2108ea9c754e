// Stands in for com.google.firebase.firestore.Query: equality, array-contains and ordering over one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Map;

import app.sync.QuerySpec;
import com.google.firebase.firestore.core.ViewSnapshot;
import model.DocumentKey;
import model.ObjectValueBuilder;
import model.StoredDocument;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    public final QuerySpec query;
    public final FirebaseFirestore firestore;

    public Query(QuerySpec query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    public Query where(Filter filter) {
        return new Query(query.filter(filter), firestore);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(Filter.equalTo(field, value));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(query.orderBy(FieldPath.parse(field), direction == Direction.DESCENDING), firestore);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<QuerySnapshot> get(Source source) {
        // The source argument is ignored here, as in DocumentReference.get(Source); Firestore
        // would read only the cache for CACHE.
        return FirebaseFirestore.onMain(this::snapshot);
    }

    // The documents of the collection that pass every filter and have every ordering field, sorted by the
    // ordering fields and then by key.
    QuerySnapshot snapshot() {
        ArrayList<StoredDocument> matched = new ArrayList<>();
        for (Map.Entry<DocumentKey, ObjectValueBuilder> e : firestore.documents.entrySet()) {
            if (!e.getKey().path.popLast().equals(query.path)) {
                continue;
            }
            StoredDocument doc = new StoredDocument(e.getKey(), e.getValue());
            boolean passes = true;
            for (Filter filter : query.filters) {
                passes &= filter.matches(field(doc, filter.field));
            }
            for (FieldPath field : query.orderBy) {
                passes &= field(doc, field) != null;
            }
            if (passes) {
                matched.add(doc);
            }
        }
        matched.sort((a, b) -> {
            for (int i = 0; i < query.orderBy.size(); i++) {
                int c = compare(field(a, query.orderBy.get(i)), field(b, query.orderBy.get(i)));
                if (c != 0) {
                    return query.descending.get(i) ? -c : c;
                }
            }
            return a.key.compareTo(b.key);
        });
        return new QuerySnapshot(this, new ViewSnapshot(matched, false), firestore);
    }

    private Object field(StoredDocument doc, FieldPath field) {
        return firestore.decode(doc.data.get(field.internalPath));
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        // In this stub, values of different types sort by Java class name, unlike Firestore's
        // fixed type order (null, booleans, numbers, timestamps, strings, and on).
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
