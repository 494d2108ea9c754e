package app.listeners;

import com.google.android.play.core.install.zza;
import com.draleno.olinkwallet.MainActivity;

/**
 * Has no fields. Both the zza argument and the requestCode value read below are discarded.
 */
public final class InstallStateListener implements a8.b_2 {
    @Override
    public final void a(zza state) {
        // Install state updates are not acted on.
        int requestCode = MainActivity.requestCode;
    }
}
