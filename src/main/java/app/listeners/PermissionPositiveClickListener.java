/*
 * Acts on the positive button of the login screen's notification permission dialog, choosing its
 * path by the denial flag it was built with.
 */
package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.draleno.olinkwallet.LoginActivity;

/**
 * The notification dialog's positive button: after a permanent denial it opens the app's system
 * settings, otherwise it asks for the permission again.
 */
public final class PermissionPositiveClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final Dialog dialog;
    public final boolean isPermanentlyDenied;

    public PermissionPositiveClickListener(LoginActivity activity, Dialog dialog, boolean isPermanentlyDenied) {
        this.activity = activity;
        this.dialog = dialog;
        this.isPermanentlyDenied = isPermanentlyDenied;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes on both paths, before the settings page or the system prompt appears.
        dialog.dismiss();
        if (isPermanentlyDenied) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else {
            // After a permanent denial the system no longer shows this prompt, which is why that
            // case goes to settings instead. LoginActivity's permission result callback must match
            // request code 1001.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
        }
    }
}
