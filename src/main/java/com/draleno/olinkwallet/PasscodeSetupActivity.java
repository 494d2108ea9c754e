/*
 * Passcode creation screen with an entry field and a confirmation field. Focus and the soft
 * keyboard go to the first field, and the save button is handled by ScreenActionClickListener,
 * which receives this activity. The two fields and the button are public fields of the activity.
 */
package com.draleno.olinkwallet;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.activity.EdgeToEdge;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import app.listeners.ScreenActionClickListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ui.WindowInsetsListener;

public class PasscodeSetupActivity extends AppCompatActivity {

    public PinEntryEditText passcodeInput, confirmPasscodeInput;
    public Button savePasscodeButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_passcode_setup);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(17));


        passcodeInput = findViewById(R.id.passcodeInput);
        // Focus is set before showSoftInput so the keyboard targets the first passcode field.
        passcodeInput.requestFocus();
        confirmPasscodeInput = findViewById(R.id.confirmPasscodeInput);
        savePasscodeButton = findViewById(R.id.savePasscodeButton);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passcodeInput, InputMethodManager.SHOW_IMPLICIT);

        savePasscodeButton.setOnClickListener(new ScreenActionClickListener(this,4));

    }


}
