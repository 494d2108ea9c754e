// Stands in for com.google.firebase.firestore.FieldPath: a path to a field of a document.
package com.google.firebase.firestore;

import java.util.Arrays;

import model.FieldPathKey;

public final class FieldPath {
    public final FieldPathKey internalPath;

    private FieldPath(FieldPathKey internalPath) {
        this.internalPath = internalPath;
    }

    public static FieldPath of(String... fieldNames) {
        for (String name : fieldNames) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Invalid field name at argument " + (Arrays.asList(fieldNames).indexOf(name) + 1) + ". Field names must not be null or empty.");
            }
        }
        return new FieldPath(new FieldPathKey(Arrays.asList(fieldNames)));
    }

    // A dot-separated path such as "address.city".
    public static FieldPath parse(String path) {
        // This stub only checks the dots, unlike Firestore, which also rejects dotted paths
        // containing ~, *, /, [ or ] and asks for FieldPath.of() instead.
        if (path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return of(path.split("\\.", -1));
    }

    @Override
    public String toString() {
        return internalPath.toString();
    }
}
