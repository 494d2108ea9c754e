// Stands in for Firestore's util.Function (its method keeps the name the merged first-commit class gives it).
package com.google.firebase.firestore.util;

public interface Function<F, T> {
    T apply_2(F input);
}
