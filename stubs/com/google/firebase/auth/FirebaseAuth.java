// Stands in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): a plain in-process account store, no
// sign-in service. E-mail accounts keep their password; a Google credential signs in by its ID token.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth implements InternalAuthProvider {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> usersByGoogleId = new HashMap<>();
    private final List<IdTokenListener> idTokenListeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // A null or empty email or password gives a failed task here, while Firebase Auth throws
        // IllegalArgumentException before any task is made.
        String key = email == null ? "" : email.trim().toLowerCase();
        if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (usersByEmail.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email.trim(), null);
        usersByEmail.put(key, user);
        passwords.put(key, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email == null ? "" : email.trim().toLowerCase();
        FirebaseUser user = usersByEmail.get(key);
        if (user == null || !passwords.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!passwords.get(key).equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    /** A Google credential signs in the account its ID token names (claims sub, email, name), creating it on first use. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JSONObject claims = decodeClaims(credential.idToken);
        if (claims == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        String googleId = claims.optString("sub", claims.optString("email"));
        FirebaseUser user = usersByGoogleId.get(googleId);
        if (user == null) {
            String email = claims.optString("email", null);
            user = email == null ? null : usersByEmail.get(email.toLowerCase());
            if (user == null) {
                user = new FirebaseUser(newUid(), email, claims.optString("name", null));
                if (email != null) {
                    usersByEmail.put(email.toLowerCase(), user);
                }
            }
            usersByGoogleId.put(googleId, user);
        }
        return signedIn(user);
    }

    public synchronized void signOut() {
        currentUser = null;
        notifyIdTokenListeners();
    }

    public synchronized void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        notifyIdTokenListeners();
        // The task returned is already complete, and listeners have already run; Firebase Auth's
        // sign-in tasks complete later, after its service answers.
        return Tasks.forResult(new AuthResult(user));
    }

    private void notifyIdTokenListeners() {
        for (IdTokenListener listener : new ArrayList<>(idTokenListeners)) {
            listener.onIdTokenChanged(currentUser == null ? null : currentUser.getUid());
        }
    }

    private static JSONObject decodeClaims(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, "UTF-8"));
            return claims.has("sub") || claims.has("email") ? claims : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(random.nextInt(chars.length())));
        }
        return uid.toString();
    }
}
