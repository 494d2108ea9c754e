// Stands in for com.google.firebase.firestore.Source (the in-process store has a single copy of the data).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}
