/*
 * Completion listener of the splash screen's user document read. It hides the progress bar
 * whatever the outcome, then routes. An existing document continues through navigateNext with the
 * same preferences. No document opens verification and ends the splash. A failed task shows a
 * retry snackbar.
 */
package callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import app.listeners.ForwardingClickListener;

import com.draleno.olinkwallet.SplashActivity;
import com.draleno.olinkwallet.VerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Kind 3: the splash's server read of users/{uid} for a signed-in user whose account is not known
 * to be active. A stored user goes on like an active one, a user without a document goes to
 * verification, and a failed read offers a retry.
 */
public final class UserDataListener implements OnCompleteListener<DocumentSnapshot> {
    public final int kind;
    public final SplashActivity activity;
    public final SharedPreferences prefs;

    public UserDataListener(int kind, SplashActivity activity, SharedPreferences prefs) {
        this.kind = kind;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        SplashActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        if (!task.isSuccessful()) {
            // LENGTH_INDEFINITE keeps the snackbar until it is acted on or dismissed. Retry goes
            // through ForwardingClickListener kind 0 with the same preferences.
            Snackbar.make(activity.findViewById(com.draleno.olinkwallet.R.id.main), "Network error", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", new ForwardingClickListener(0, activity, prefs))
                    .show();
            return;
        }
        DocumentSnapshot document = task.getResult();
        // A null result is treated like a missing document, so it also leads to verification.
        if (document != null && document.exists()) {
            activity.navigateNext(prefs);
        } else {
            activity.startActivity(new Intent(activity, VerificationActivity.class));
            // finish removes the splash, so Back from verification does not return to it.
            activity.finish();
        }
    }
}
