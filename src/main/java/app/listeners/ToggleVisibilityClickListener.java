/*
 * Runs one of two main-screen actions chosen by kind: kind 0 completes a downloaded app update
 * through activity.remoteConfig, and any other kind flips the balance between its stored text and
 * a mask. The toggle keeps its state in activity.isLoading.
 */
package app.listeners;

import android.view.View;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.R;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public ToggleVisibilityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Complete the downloaded in-app update
                activity.remoteConfig.completeUpdate();
                break;
            }
            default:  {
                // Toggle between showing and hiding the balance
                boolean wasHidden = activity.isLoading;
                activity.isLoading = !wasHidden;

                if (!wasHidden) {
                    activity.accountBalanceText.setText(activity.pendingUrl);
                    activity.visibilityToggleIcon.setImageResource(R.drawable.baseline_visibility_24);
                } else {
                    activity.accountBalanceText.setText("******");
                    activity.visibilityToggleIcon.setImageResource(R.drawable.baseline_visibility_off_24);
                }
                break;
            }
        }

    }

}
