// Stands in for Firestore's auth.FirebaseAuthCredentialsProvider: follows the signed-in user through Firebase
// Auth's interop interface.
package com.google.firebase.firestore.auth;

import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;

public final class FirebaseAuthCredentialsProvider {
    public InternalAuthProvider internalAuthProvider;
    // The uid of the signed-in user, null when signed out.
    public String currentUser;
    // Counts user changes, so a token fetched for an earlier user can be told apart.
    public int tokenCounter;
    public final IdTokenListener idTokenListener = uid -> {
        synchronized (this) {
            currentUser = uid;
            onIdTokenChanged();
        }
    };

    public synchronized void onIdTokenChanged() {
        tokenCounter++;
    }
}
