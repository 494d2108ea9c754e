package app.listeners;

import com.google.android.play.core.install.zza;
import com.draleno.olinkwallet.MainActivity;

/**
 * Shows the restart prompt only when the reported status is 11. Every other status is ignored.
 */
public final class UpdateStateListener implements a8.b_2 {

    public final MainActivity activity;

    public UpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a(zza zza) {
        if (zza.a == 11) { // Check if the update is downloaded
            u7.h snackbar = u7.h.f(activity.findViewById(android.R.id.content), "Update downloaded. Restart to apply the update.", -2);
            // Kind 0 of ToggleVisibilityClickListener completes the downloaded update.
            snackbar.g("RESTART", new ToggleVisibilityClickListener(activity, 0));
            snackbar.h();
        }

    }
}
