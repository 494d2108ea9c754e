/*
 * Handles the read of the signed-in user's document that follows a successful sign-in, and moves
 * on from the login screen. A failed read shows a toast and leaves the login screen open. A
 * finished read starts the home screen when the document exists and the verification screen
 * otherwise, then finishes the login screen.
 */
package profile;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draleno.olinkwallet.LoginActivity;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.VerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Kind 1: after sign-in, users/{uid} decides the next screen: a stored user opens the home
 * screen, a new one goes to verification.
 */
public final class UserDocumentListener implements OnCompleteListener<DocumentSnapshot> {
    public final int kind;
    public final String userId;
    public final LoginActivity activity;

    public UserDocumentListener(int kind, String userId, LoginActivity activity) {
        this.kind = kind;
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        LoginActivity activity = this.activity;
        // The progress bar is hidden before the success check, so the spinner stops on both paths.
        activity.progressBar.setVisibility(View.GONE);
        if (!task.isSuccessful()) {
            Toast.makeText(activity, "Error checking user data.", Toast.LENGTH_SHORT).show();
            return;
        }
        DocumentSnapshot document = task.getResult();
        // A null result counts as a missing document, so it also leads to verification.
        Class<?> next = document != null && document.exists() ? MainActivity.class : VerificationActivity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
