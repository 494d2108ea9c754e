// Stands in for Firebase Auth's interop interface com.google.firebase.auth.internal.IdTokenListener: told the
// uid of the signed-in user (null when signed out) whenever it changes.
package com.google.firebase.auth.internal;

public interface IdTokenListener {
    void onIdTokenChanged(String uid);
}
