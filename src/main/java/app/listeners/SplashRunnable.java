/*
 * Runs one of two splash steps, chosen by mode. Mode 0 opens the private StepViewPrefs preferences
 * and posts a d_2 built from the activity and those preferences to the UI thread. Any other mode
 * opens GetStartedActivity with a fade transition and finishes the splash.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import j0.d_2;

import com.draleno.olinkwallet.GetStartedActivity;
import com.draleno.olinkwallet.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The default label comes first in the source, but a Java switch still sends mode 0 to
        // case 0 whatever the label order.
        switch (mode) {

            // ----- Open GetStartedActivity
            default: {
                SplashActivity splashActivity = activity;

                int DEFAULT_FLAG = SplashActivity.DEFAULT_FLAG;

                splashActivity.startActivity(new Intent(splashActivity, GetStartedActivity.class));
                splashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing after startActivity takes the splash off the back stack, so pressing
                // back does not return to it.
                splashActivity.finish();

                break;
            }

            // ----- Read step view preferences
            case 0: {
                SplashActivity splashActivity = activity;

                int DEFAULT_FLAG = SplashActivity.DEFAULT_FLAG;

                SharedPreferences sharedPreferences = splashActivity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);

                d_2 previewTaskRunner = new d_2(17, splashActivity, sharedPreferences);


                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise.
                splashActivity.runOnUiThread(previewTaskRunner);

                break;
            }
        }
    }
}
