/*
 * Handles a successful app-update info query in two modes chosen by kind. Kind 0 starts a flexible
 * update flow when an update is available and that type is allowed. Any other kind checks whether
 * an update has already finished downloading and, if so, offers the same RESTART snackbar that
 * UpdateStateListener shows.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.draleno.olinkwallet.MainActivity;

public final class UpdateSuccessListener implements OnSuccessListener {

    public final MainActivity activity;
    public final int kind;

    public UpdateSuccessListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0 : {
                AppUpdateInfo result = (AppUpdateInfo) o;
                int defaultFlags = MainActivity.DEFAULT_FLAG;
                MainActivity activity = this.activity;
                // Both conditions are required; when no update is available, or only a type other
                // than flexible is allowed, nothing happens.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                    try {
                        // Dereferences remoteConfig before the options are built, so a null field
                        // throws NullPointerException here rather than inside the flow call.
                        activity.remoteConfig.getClass();
                        AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                        if (result.isUpdateTypeAllowed(options)) {
                            // The library marks the result used, so a repeated success on the same
                            // result does not start the flow twice.
                            // The activity's result handling must check request code 100.
                            activity.remoteConfig.startUpdateFlowForResult(result, activity, options, 100);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch is only logged; no retry is made and the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                AppUpdateInfo result = (AppUpdateInfo) o;
                int defaultFlags = MainActivity.DEFAULT_FLAG;
                // Any status other than DOWNLOADED, including a download still in progress, shows
                // nothing.
                if (result.installStatus() == InstallStatus.DOWNLOADED) { // Check if the update is downloaded
                    MainActivity activity = this.activity;
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Update downloaded. Restart to apply the update.", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("RESTART", new ToggleVisibilityClickListener(activity, 0));
                    snackbar.show();
                }
                break;
            }
        }

    }
}
