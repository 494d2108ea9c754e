/*
 * On click, it checks both fields, shows the progress bar and starts Firebase email sign-in. The
 * result goes to SignInCompleteListener kind 2.
 */
package login;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.draleno.olinkwallet.LoginActivity;

import signin.SignInCompleteListener;

/** Kind 1: email and password sign-in; the result goes the same way as Google sign-in's. */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final EditText emailEditText;
    public final EditText passwordEditText;
    public final int kind;

    public LoginClickListener(LoginActivity activity, EditText emailEditText, EditText passwordEditText, int kind) {
        this.activity = activity;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        String email = emailEditText.getText().toString().trim();
        // The email is trimmed, but the password is taken exactly as typed, so spaces in it count.
        String password = passwordEditText.getText().toString();
        // If either field is empty, a toast is shown and the method stops before the progress bar
        // appears.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, "Please enter email and password", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        // Registering with the activity removes the listener when the activity stops, so a late
        // result does not reach a stopped screen.
        activity.firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(activity, new SignInCompleteListener(activity, 2));
    }
}
