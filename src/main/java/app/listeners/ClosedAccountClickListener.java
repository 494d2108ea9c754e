package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.draleno.olinkwallet.ClosedAccountActivity;
import com.draleno.olinkwallet.LoginActivity;

/**
 * Action 0 refuses an appeal. Any other action clears local data and returns to login.
 */
public final class ClosedAccountClickListener implements View.OnClickListener {
    public final int action;
    public final ClosedAccountActivity activity;

    public ClosedAccountClickListener(ClosedAccountActivity activity,  int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 : {
                Toast.makeText(this.activity, "You are not allowed to appeal.", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {

                // Runs before any stored preferences are cleared.
                this.activity.auth.signOut();
                // These five file names must match the names used where the data is written. For
                // example, SubmitCompleteListener writes StepViewPrefs.
                SharedPreferences cardSP = this.activity.getSharedPreferences("CardPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor cardEditor = cardSP.edit();
                cardEditor.clear(); // This clears all the data
                // apply() updates memory at once and writes to disk in the background. The login
                // screen therefore never sees stale values.
                cardEditor.apply();

                SharedPreferences profileSP = this.activity.getSharedPreferences("ProfilePrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor profileEditor = profileSP.edit();
                profileEditor.clear(); // This clears all the data
                profileEditor.apply();

                SharedPreferences userSP = this.activity.getSharedPreferences("offline_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor userEditor = userSP.edit();
                userEditor.clear(); // This clears all the data
                userEditor.apply();


                SharedPreferences sp = this.activity.getSharedPreferences("OLinkWalletPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear(); // This clears all the data
                editor.apply();

                SharedPreferences vSP= this.activity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor vEditor = vSP.edit();
                vEditor.clear(); // This clears all the data
                vEditor.apply();

                // Prepare the login intent
                Intent loginIntent = new Intent(this.activity, LoginActivity.class);

                // The flags remove the activity stack and start the LoginActivity in a new task
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above LoginActivity from the task
                // FLAG_ACTIVITY_NEW_TASK starts the LoginActivity in a new task
                // FLAG_ACTIVITY_CLEAR_TASK clears the existing task before the LoginActivity is started
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Start the LoginActivity
                this.activity.startActivity(loginIntent);

                // Finish the current activity
                this.activity.finish();
                break;
            }
        }

    }


}
