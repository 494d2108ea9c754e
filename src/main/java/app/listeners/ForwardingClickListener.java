package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import com.draleno.olinkwallet.SplashActivity;

/**
 * primary and secondary are untyped, so the mode decides their casts. Mode 0 needs a
 * SplashActivity and SharedPreferences. Any other mode needs a Snackbar and a View.OnClickListener.
 */
public final class ForwardingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object primary;
    public final Object secondary;

    public ForwardingClickListener(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            // ----- Continue startup with the stored preferences
            case 0: {
                SplashActivity splashActivity = (SplashActivity) primary;
                SharedPreferences sharedPreferences = (SharedPreferences) secondary;

                int DEFAULT_FLAG = SplashActivity.DEFAULT_FLAG;

                splashActivity.checkUserData(sharedPreferences);


                break;
            }


            // ----- Snackbar action: run the listener, then dismiss
            default: {
                Snackbar snackbar = (Snackbar) primary;
                View.OnClickListener okMethod = (View.OnClickListener) secondary;

                // The wrapped listener gets the same clicked view and runs before the dismiss.
                okMethod.onClick(view);

                snackbar.dismiss();


                break;
            }
        }
    }
}
