/*
 * Shows the activity_contact_us layout and nothing else; it reads no extras and attaches no
 * listeners.
 */
package com.draleno.olinkwallet;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The contact page opened from Settings' contact menu. */
public class ContactUsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
