/*
 * Passcode entry screen that opens with focus and the soft keyboard on the PIN field. It offers a
 * fingerprint icon when the device has a sensor and at least one enrolled fingerprint. Typing is
 * handled by AmountTextWatcher and icon taps by ScreenActionClickListener, and both are given this
 * activity. The "StepViewPrefs" preferences file is opened here and kept in a field.
 */
package com.draleno.olinkwallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import app.listeners.ScreenActionClickListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ui.WindowInsetsListener;

import app.listeners.AmountTextWatcher;


public class PasscodeActivity extends AppCompatActivity {
    public PinEntryEditText passcodeInput;
    public ImageView fingerprintIcon;
    public SharedPreferences preferences;
    public FingerprintManager fingerprintManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_passcode);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(16));


        passcodeInput = findViewById(R.id.passcodeInput);
        passcodeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline, and it applies only to the focused
        // view, which is why requestFocus comes first.
        imm.showSoftInput(passcodeInput, InputMethodManager.SHOW_IMPLICIT);

        fingerprintIcon = findViewById(R.id.fingerprintIcon);

        preferences = getSharedPreferences("StepViewPrefs", MODE_PRIVATE);

        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        // getSystemService returns null on devices without the fingerprint feature, and then the
        // icon keeps whatever visibility the layout gives it.
        if (fingerprintManager != null) {
            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                fingerprintIcon.setVisibility(View.VISIBLE);

                fingerprintIcon.setOnClickListener(new ScreenActionClickListener(this, 3));
            }
        }

        passcodeInput.addTextChangedListener(new AmountTextWatcher(this,4));


    }
}
