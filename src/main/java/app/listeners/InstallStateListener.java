/*
 * Receives in-app update install state changes and does nothing with them beyond reading a static
 * request code.
 */
package app.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.draleno.olinkwallet.MainActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    @Override
    public final void onStateUpdate(InstallState state) {
        // Install state updates are not acted on.
        int requestCode = MainActivity.requestCode;
    }
}
