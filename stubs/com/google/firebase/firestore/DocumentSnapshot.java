// Stands in for com.google.firebase.firestore.DocumentSnapshot: one document as read, decoded by the first
// commit's value writer (MultiAdapter) and mapped to app classes by the class mapper.
package com.google.firebase.firestore;

import java.util.Map;

import mapping.ClassMapper;
import model.DocumentKey;
import model.StoredDocument;

public class DocumentSnapshot {
    public enum ServerTimestampBehavior {
        NONE,
        ESTIMATE,
        PREVIOUS
    }

    public final FirebaseFirestore firestore;
    public final DocumentKey key;
    // Null when the document does not exist.
    public final StoredDocument doc;
    final boolean isFromCache;
    final boolean hasPendingWrites;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, StoredDocument doc, boolean isFromCache, boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.doc = doc != null && doc.isFoundDocument() ? doc : null;
        this.isFromCache = isFromCache;
        this.hasPendingWrites = hasPendingWrites;
    }

    public boolean exists() {
        return doc != null;
    }

    public String getId() {
        return key.path.getLastSegment();
    }

    public DocumentReference getReference() {
        return new DocumentReference(key, firestore);
    }

    public Map<String, Object> getData() {
        return doc == null ? null : firestore.userDataWriter.convertValues(doc.data.getFieldsMap());
    }

    public Object get(String field) {
        return get(FieldPath.parse(field));
    }

    public Object get(FieldPath fieldPath) {
        return doc == null ? null : firestore.decode(doc.data.get(fieldPath.internalPath));
    }

    public String getString(String field) {
        return (String) typed(field, String.class);
    }

    public Double getDouble(String field) {
        Number n = (Number) typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Long getLong(String field) {
        Number n = (Number) typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) typed(field, Boolean.class);
    }

    private Object typed(String field, Class<?> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return value;
    }

    public <T> T toObject(Class<T> valueType) {
        return doc == null ? null : ClassMapper.convertToCustomClass(getData(), valueType);
    }
}
