/*
 * Retries a MainActivity load. It shows the secondary loading bar and a short toast, then calls
 * loadBalance for mode 0 or loadUserData for any other mode. It changes views, so it must run on
 * the main thread.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.draleno.olinkwallet.MainActivity;

public final class RetryRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public RetryRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any nonzero mode, including a negative one, takes the user data branch.
        switch (mode) {

            // ----- Load Data Method
            case 0: {
                MainActivity mainActivity = activity;

                mainActivity.secondaryLoadingBar.setVisibility(View.VISIBLE);

                Toast.makeText(mainActivity, "Checking for account balance again . . .", Toast.LENGTH_SHORT).show();

                mainActivity.loadBalance();

                break;
            }


            // ----- Load User Data Method
            default: {
                MainActivity mainActivity = activity;

                mainActivity.secondaryLoadingBar.setVisibility(View.VISIBLE);

                Toast.makeText(mainActivity, "Retrying . . .", Toast.LENGTH_SHORT).show();
                mainActivity.loadUserData();

                break;
            }
        }
    }
}
