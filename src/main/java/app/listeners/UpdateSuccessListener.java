package app.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.MainActivity;

/**
 * Kind 0 may start the update flow. Any other kind checks whether a downloaded update is waiting.
 */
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
                y7.a_2 result = (y7.a_2) o;
                int defaultFlags = MainActivity.DEFAULT_FLAG;
                MainActivity activity = this.activity;
                // Nothing happens unless value 2 is reported and option 0 is available.
                if (result.a == 2 && result.a(y7.l_2.a(0)) != null) {
                    try {
                        activity.remoteConfig.getClass();
                        y7.l_2 options = y7.l_2.a(1);
                        if (result.a(options) != null && !result.e) {
                            // Setting e before launching keeps a repeated success on the same
                            // result from starting the flow twice.
                            result.e = true;
                            // The activity's result handling must check request code 100.
                            activity.startIntentSenderForResult(result.a(options).getIntentSender(), 100, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // Failures are only logged, and the user sees nothing.
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                y7.a_2 result = (y7.a_2) o;
                int defaultFlags = MainActivity.DEFAULT_FLAG;
                // Shows the same restart prompt as UpdateStateListener.
                if (result.b == 11) { // Check if the update is downloaded
                    MainActivity activity = this.activity;
                    u7.h snackbar = u7.h.f(activity.findViewById(android.R.id.content), "Update downloaded. Restart to apply the update.", -2);
                    snackbar.g("RESTART", new ToggleVisibilityClickListener(activity, 0));
                    snackbar.h();
                }
                break;
            }
        }

    }
}
