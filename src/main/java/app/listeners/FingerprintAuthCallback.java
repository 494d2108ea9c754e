/*
 * Reacts to fingerprint results for PasscodeActivity. Each failed match toasts and leaves the
 * passcode screen open for another try; success toasts, starts MainActivity and finishes the
 * passcode activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.PasscodeActivity;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final PasscodeActivity activity;
    /**
     * Used only for the toasts; navigation goes through activity.
     */
    public final Context context;

    public FingerprintAuthCallback(PasscodeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        Toast.makeText(context, "Fingerprint Authentication Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        Toast.makeText(context, "Fingerprint Authentication Succeeded", Toast.LENGTH_SHORT).show();

        // Proceed to the main activity
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the passcode screen from the back stack, so Back from MainActivity
        // does not return to it.
        activity.finish();
    }
}
