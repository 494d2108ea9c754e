/*
 * Keeps the passcode switch and the stored passcode_enabled flag in step. The stored flag, not the
 * old switch state, decides the action, so a change that already matches the flag does nothing.
 */
package toggles;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.draleno.olinkwallet.PasscodeSetupActivity;
import com.draleno.olinkwallet.SettingsActivity;

/**
 * Kind 1: Settings' passcode switch. Turning it on opens the passcode setup (which sets
 * passcode_enabled when saved); turning it off clears passcode_enabled.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public SwitchChangeListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity activity = this.activity;
        boolean enabled = activity.preferences.getBoolean("passcode_enabled", false);
        // Checking the switch while the flag is off only opens setup. Nothing is written here, so
        // the flag stays false until the setup screen saves a passcode.
        if (isChecked && !enabled) {
            activity.startActivity(new Intent(activity, PasscodeSetupActivity.class));
        } else if (!isChecked && enabled) {
            // apply() writes in the background, and the toast does not wait for the write to
            // finish.
            activity.preferences.edit().putBoolean("passcode_enabled", false).apply();
            Toast.makeText(activity, "Passcode disabled", Toast.LENGTH_SHORT).show();
        }
    }
}
