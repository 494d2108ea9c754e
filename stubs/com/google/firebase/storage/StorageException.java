// Stands in for Firebase Storage's com.google.firebase.storage.StorageException: a failed upload or lookup.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
