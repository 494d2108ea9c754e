/*
 * Reacts to the end of a Firebase sign-in attempt. On success it passes the now-current user to
 * LoginActivity.saveUserSession and leaves the progress bar as it is, because the screen keeps
 * working after that. On failure it hides the bar and shows the toast that AccountTest expects for
 * a wrong password.
 */
package signin;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draleno.olinkwallet.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/** Kind 2: a finished Firebase sign-in; success saves the session, which routes the user on. */
public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;
    public final int kind;

    public SignInCompleteListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<AuthResult> task) {
        LoginActivity activity = this.activity;
        if (task.isSuccessful()) {
            LoginActivity.saveUserSession(activity, activity.firebaseAuth.getCurrentUser());
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "Authentication failed", Toast.LENGTH_SHORT).show();
        }
    }
}
