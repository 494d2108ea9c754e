/*
 * Routes taps in SettingsActivity by the kind given at construction. Kind 0 asks to confirm
 * logout, kinds 1 and 2 open the profile-edit and contact screens, and every other value opens the
 * referral screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.draleno.olinkwallet.ContactUsActivity;
import com.draleno.olinkwallet.ProfileEditActivity;
import com.draleno.olinkwallet.ReferralActivity;
import com.draleno.olinkwallet.SettingsActivity;

import app.handlers.IntArgListener;

import com.google.android.material.snackbar.Snackbar;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SettingsActivity activity = this.activity;
        switch (i) {
            case 0:
                // No logout happens here. The Snackbar's Yes action passes this listener to
                // IntArgListener with kind 22, and if the bar goes away without a tap on Yes,
                // nothing further runs.
                Snackbar snackbar = Snackbar.make(view, "Are you sure you want to logout?", Snackbar.LENGTH_LONG);
                snackbar.setAction("Yes", new IntArgListener(this, 22));
                snackbar.show();

                return;
            case 1:
                activity.startActivity(new Intent(activity, ProfileEditActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, ContactUsActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, ReferralActivity.class));
                return;
        }
    }
}
