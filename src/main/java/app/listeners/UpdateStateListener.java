/*
 * Watches the install progress of a flexible app update and, once the download is done, offers a
 * RESTART action that installs it.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.draleno.olinkwallet.MainActivity;

public final class UpdateStateListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public UpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onStateUpdate(InstallState state) {
        // Every other status is ignored. Each DOWNLOADED report shows a new snackbar that stays
        // until acted on or dismissed; RESTART uses ToggleVisibilityClickListener kind 0, which
        // calls completeUpdate.
        if (state.installStatus() == InstallStatus.DOWNLOADED) { // Check if the update is downloaded
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Update downloaded. Restart to apply the update.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new ToggleVisibilityClickListener(activity, 0));
            snackbar.show();
        }

    }
}
