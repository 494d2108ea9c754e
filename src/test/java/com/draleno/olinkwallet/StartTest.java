/*
 * Checks the signed-out start path: launch lands on GetStartedActivity, whose button requests
 * LoginActivity, and the login screen then opens with its button shown.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: with nobody signed in the launcher shows GetStarted after its delay, and its button opens Login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensGetStartedThenLogin() {
        // Signing out first makes the landing screen independent of a user left signed in by an
        // earlier test.
        FirebaseAuth.getInstance().signOut();
        Activity landed = AppRun.launch();
        assertTrue(landed.getClass().getName(), landed instanceof GetStartedActivity);
        assertEquals("No pending referral stored", ((TextView) landed.findViewById(R.id.subtitleText2)).getText().toString());

        landed.findViewById(R.id.getStartedButton).performClick();
        // Under Robolectric the click only records the intent; AppRun.open is what actually starts
        // the login screen from it.
        Intent next = shadowOf(landed).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = AppRun.open(next);
        assertTrue(login.findViewById(R.id.buttonLogin).isShown());
    }
}
