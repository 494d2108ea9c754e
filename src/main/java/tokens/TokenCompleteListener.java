/*
 * Stores this device's messaging token on a user's document once the token fetch ends. A failed
 * fetch or a null token returns without writing. Otherwise the token goes into the fcmToken field
 * of users/{userId}.
 */
package tokens;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Kind 1: the FCM token fetched at sign-in is written to the signed-in user's document
 * (users/{uid}.fcmToken) so messages reach this device. Only an existing document is updated.
 * Kind 3: the same on each resume of MainActivity, for the user it loaded.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final int kind;
    public final Object activity;
    public final String userId;

    public TokenCompleteListener(int kind, Object activity, String userId) {
        this.kind = kind;
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * The user id is copied from the activity when the listener is built, so a later change to
     * MainActivity.userId does not reach this listener.
     */
    public TokenCompleteListener(com.draleno.olinkwallet.MainActivity activity, int kind) {
        this(kind, activity, activity.userId);
    }

    @Override
    public final void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        FirebaseFirestore.getInstance().collection("users").document(userId).update("fcmToken", task.getResult());
    }
}
