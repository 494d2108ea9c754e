// Stands in for com.google.firebase.firestore.FieldValue: sentinel values for set() and update().
package com.google.firebase.firestore;

import firestoreapi.FieldValueServerTime;

public abstract class FieldValue {
    private static final FieldValueServerTime SERVER_TIMESTAMP_INSTANCE = new FieldValueServerTime();

    public abstract String methodName();

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP_INSTANCE;
    }
}
