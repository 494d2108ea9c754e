/*
 * Handles two login screen buttons by kind: one launches the Google sign-in flow and the other
 * moves to registration.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.draleno.olinkwallet.LoginActivity;
import com.draleno.olinkwallet.RegistrationActivity;

/**
 * Kind 0 starts Google sign-in (its result comes back to LoginActivity.onActivityResult with
 * request code 101); kind 1 opens registration.
 */
public final class LoginScreenClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginScreenClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The progress bar is shown before the sign-in screen opens; hiding it again is
                // left to the result handling in LoginActivity.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 101);
                return;
            default:
                // Registration is started with a plain startActivity, so LoginActivity stays on
                // the back stack beneath it.
                activity.startActivity(new Intent(activity, RegistrationActivity.class));
                return;
        }
    }
}
