// Stands in for Firebase App Check's AppCheckTokenResult: the token, or the error that stopped it.
package app.appcheck;

import com.google.firebase.FirebaseException;

public class TokenResult {
    public String token;
    public FirebaseException error;
}
