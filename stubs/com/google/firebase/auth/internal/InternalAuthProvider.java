// Stands in for Firebase Auth's interop interface com.google.firebase.auth.internal.InternalAuthProvider,
// through which other Firebase parts (Firestore's credentials provider) follow the signed-in user.
package com.google.firebase.auth.internal;

public interface InternalAuthProvider {
    void addIdTokenListener(IdTokenListener listener);
}
