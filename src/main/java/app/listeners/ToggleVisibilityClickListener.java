package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.R;

/**
 * Kind 0 completes the downloaded update. Any other kind toggles the balance between its real text
 * and a mask.
 */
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
                y7.e remoteConfig = activity.remoteConfig;
                y7.j_2 appUpdateManager = remoteConfig.a;
                String packageName = remoteConfig.c.getPackageName();
                z7.n_2 zzr = appUpdateManager.a;
                // With no connection object, a failed task with code -9 is built and then dropped.
                // The user sees nothing.
                if (zzr == null) {
                    e8.e logger = y7.j_2.e_2;
                    Object[] objArr = {-9};
                    logger.getClass();
                    // Level 6 is Log.ERROR, so this logs only when error logging is enabled for
                    // the "PlayCore" tag.
                    if (Log.isLoggable("PlayCore", 6)) {
                        e8.e.f(logger.a, "onError(%d)", objArr);
                    }
                    Tasks.forException(new a8.a_2(-9));
                } else {
                    y7.j_2.e_2.e("completeUpdate(%s)", packageName);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    y7.f_2 completeTask = new y7.f_2(appUpdateManager, taskCompletionSource, taskCompletionSource, packageName, 1);
                    zzr.a().post(new y7.f_2(zzr, taskCompletionSource, taskCompletionSource, completeTask, 2));
                    // The returned task is not kept, so success or failure of the completion is
                    // not observed here.
                    taskCompletionSource.getTask();
                }
                break;
            }
            default:  {
                // Toggle between showing and hiding the balance
                boolean wasHidden = activity.isLoading;
                // The flag is flipped before the views are updated, so each tap alternates between
                // the two states.
                activity.isLoading = !wasHidden;

                // When the flag was false, the real text in pendingUrl is shown. When it was true,
                // six asterisks replace it.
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
