/*
 * Settings screen that shows the app's version name and mirrors the "passcode_enabled" flag from
 * the "StepViewPrefs" preferences in a switch. Menu, switch and logout events go to listeners that
 * receive this activity, so they can reach its public view and preference fields. The flag is read
 * in onCreate and again in onPostResume, so a change made on another screen shows up when the user
 * returns here.
 */
package com.draleno.olinkwallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SwitchCompat;

import app.listeners.SettingsClickListener;

import app.listeners.ScreenActionClickListener;
import com.google.firebase.auth.FirebaseAuth;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import toggles.SwitchChangeListener;

import ui.WindowInsetsListener;

public class SettingsActivity extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;
    public SwitchCompat passcodeSwitch;
    public SharedPreferences preferences;
    public TextView changePasscodeText;
    public RelativeLayout setPasscodeMenu;
    public RelativeLayout personalInformationMenu, contactMenu, referralMenu;
    public TextView versionText;
    public Button logoutButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings);
        View rootView = findViewById(R.id.main);
        WindowInsetsListener listener = new WindowInsetsListener(23);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);


        passcodeSwitch = findViewById(R.id.passcodeSwitch);
        setPasscodeMenu = findViewById(R.id.setPasscodeMenu);
        changePasscodeText = findViewById(R.id.changePasscodeTxt);
        personalInformationMenu = findViewById(R.id.personalInformationMenu);
        contactMenu = findViewById(R.id.contactMenu);
        referralMenu = findViewById(R.id.referralMenu);
        versionText = findViewById(R.id.versionTextView);
        logoutButton = findViewById(R.id.logout_button);

        firebaseAuth = FirebaseAuth.getInstance();

        String version;
        // Looking up this app's own package normally succeeds; if it throws, the label shows
        // "Version 0.0" rather than staying empty.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "0.0";
        }
        versionText.setText("Version " + version);

        // The same file and key are read by SplashActivity to decide whether the passcode screen
        // opens first.
        preferences = getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);

        boolean isEnabled = preferences.getBoolean("passcode_enabled", false);
        passcodeSwitch.setChecked(isEnabled);

        // Only the enabled case changes the views. When the flag is false, the text colour and the
        // menu's enabled state keep whatever the layout defines.
        if (isEnabled){
            changePasscodeText.setTextColor(Color.WHITE);
            setPasscodeMenu.setEnabled(true);
        }

        // The listener is attached after setChecked, so restoring the saved state above does not
        // fire it.
        passcodeSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));
        logoutButton.setOnClickListener(new SettingsClickListener(this, 0));
        setPasscodeMenu.setOnClickListener(new ScreenActionClickListener(this, 5));
        personalInformationMenu.setOnClickListener(new SettingsClickListener(this, 1));
        contactMenu.setOnClickListener(new SettingsClickListener(this, 2));
        referralMenu.setOnClickListener(new SettingsClickListener(this, 3));
    }

    @Override
    public final void onPostResume(){
        super.onPostResume();
        boolean isEnabled = preferences.getBoolean("passcode_enabled", false);
        // The listener is already attached at this point, so setChecked fires it whenever the
        // stored value differs from the switch's current state.
        passcodeSwitch.setChecked(isEnabled);

        if (isEnabled){
            changePasscodeText.setTextColor(Color.WHITE);
            setPasscodeMenu.setEnabled(true);
        }
    }


}
