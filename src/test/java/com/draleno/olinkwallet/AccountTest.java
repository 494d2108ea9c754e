/*
 * Drives the account flows through their real screens under Robolectric: e-mail and Google
 * sign-in, registration, the notification permission dialog, passcode unlock and setup, the
 * settings menus and logout. Each test clicks views and sets text as a user would, then checks
 * toasts, started intents, Auth state and shared preferences. setUp resets the store and signs out
 * before every test, and signUp seeds an account with its users document, so the tests do not
 * depend on each other. AppRun supplies the waiting and the following of started screens.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, registration, passcode and settings jobs, each started the way the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The counter is static, so it keeps counting across every test in the JVM.
     */
    private static int accounts;

    @Before
    public void setUp() {
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
    }

    static String newEmail() {
        // For example, the third call gives user3- followed by the nanosecond reading. The counter
        // alone already keeps two calls from ever giving the same address.
        return "user" + (++accounts) + "-" + System.nanoTime() + "@example.com";
    }

    /** Creates an e-mail account through the Auth replacement (signed in) with its users document. */
    static String signUp(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        // The uid is read with no wait after the create call, so this relies on the new account
        // being current at once.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("firstName", "Ann");
        user.put("lastName", "Lee");
        user.put("email", email);
        user.put("accountStatus", "Active");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        // Lets the users write finish before callers open screens that read it.
        AppRun.idle(50);
        return uid;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // once. null means nothing new was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent with no component also gives null.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signedInUserIsRoutedToPasscode() {
        signUp(newEmail());
        // commit() writes synchronously, so the launch chain already sees the enabled passcode
        // when it starts.
        prefs("StepViewPrefs").edit().putBoolean("passcode_enabled", true).putString("passcode", "1234").commit();
        // With a signed-in user and an enabled passcode, the chain from the splash screen ends on
        // the passcode screen rather than the home screen.
        assertTrue(AppRun.launch() instanceof PasscodeActivity);
    }

    @Test
    public void googleSignInOfNewUserGoesToVerification() throws Exception {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        ((ViewGroup) login.findViewById(R.id.googleSignInButton)).getChildAt(0).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        String claims = "{\"sub\":\"g-42\",\"email\":\"gina@example.com\",\"name\":\"Gina\"}";
        // Builds a token in JWT form: the claims JSON, encoded as URL-safe Base64 with no padding
        // and no line breaks, between two short fixed parts.
        String token = "h." + Base64.encodeToString(claims.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".s";
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-42", token, "gina@example.com", "Gina", null, null, null,
                4102444800L, "g-42", new HashSet<>());
        // Returns the account as the sign-in screen's result under the googleSignInAccount extra.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        AppRun.idle(200);
        assertEquals("gina@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // No users document exists for this new account, so the routing after sign-in chooses
        // verification.
        assertEquals(VerificationActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void emailSignInOpensHomeAndRefusesWrongPassword() {
        String email = newEmail();
        signUp(email);
        // The user is signed out before the login screen opens, so the sign-in must come from the
        // form.
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        type(login, R.id.emailEditText, email);
        type(login, R.id.passwordEditText, "wrong-one");
        login.findViewById(R.id.buttonLogin).performClick();
        AppRun.idle(100);
        // A wrong password reaches the failure branch of the sign-in listener, which shows this
        // toast and keeps the screen open.
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast());
        type(login, R.id.passwordEditText, "secret1");
        login.findViewById(R.id.buttonLogin).performClick();
        AppRun.idle(200);
        // The users document that signUp wrote exists, so the right password leads to the home
        // screen.
        assertEquals(MainActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void registrationFromLoginCreatesAccount() {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        login.findViewById(R.id.buttonRegister).performClick();
        Activity registration = AppRun.open(shadowOf(login).getNextStartedActivity());
        String email = newEmail();
        type(registration, R.id.emailEditText, email);
        type(registration, R.id.passwordEditText, "secret1");
        type(registration, R.id.confirmPasswordEditText, "secret2");
        registration.findViewById(R.id.registerButton).performClick();
        // The toast is checked with no idle, so the password match is checked on the click itself,
        // before any account is created.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        type(registration, R.id.confirmPasswordEditText, "secret1");
        registration.findViewById(R.id.registerButton).performClick();
        AppRun.idle(100);
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(VerificationActivity.class.getName(), nextStarted(registration));
    }

    @Test
    public void deniedNotificationsDialogOpensAppSettings() {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        // Reports a denied POST_NOTIFICATIONS result straight to the activity instead of going
        // through the system prompt.
        login.onRequestPermissionsResult(1001, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().contains("permanently denied"));
        dialog.findViewById(R.id.positiveButton).performClick();
        // The positive button both closes the dialog and opens this app's details page in the
        // system settings.
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void unlockWithPinAndFingerprint() {
        prefs("StepViewPrefs").edit().putBoolean("passcode_enabled", true).putString("passcode", "1234").commit();
        PasscodeActivity passcode = AppRun.start(PasscodeActivity.class, new Intent());
        // Four digits start the check with no button press. A wrong code shows a toast and empties
        // the field for another try.
        passcode.passcodeInput.setText("1111");
        assertEquals("Incorrect passcode", ShadowToast.getTextOfLatestToast());
        assertEquals("", passcode.passcodeInput.getText().toString());
        passcode.passcodeInput.setText("1234");
        assertEquals(MainActivity.class.getName(), nextStarted(passcode));

        // The activity is built but not yet set up, so the fingerprint hardware and one enrolled
        // fingerprint are in place before the screen is created and looks for them.
        ActivityController<PasscodeActivity> controller = Robolectric.buildActivity(PasscodeActivity.class);
        FingerprintManager fingerprints = controller.get().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadowFingerprints = Shadow.extract(fingerprints);
        shadowFingerprints.setIsHardwareDetected(true);
        shadowFingerprints.setDefaultFingerprints(1);
        PasscodeActivity again = controller.setup().get();
        // Tapping the icon starts a fingerprint authentication, which the shadow then reports as
        // successful.
        again.findViewById(R.id.fingerprintIcon).performClick();
        ((ShadowFingerprintManager) Shadow.extract(again.fingerprintManager)).authenticationSucceeds();
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void passcodeIsSetFromSettings() {
        signUp(newEmail());
        SettingsActivity settings = AppRun.start(SettingsActivity.class, new Intent());
        // passcode_enabled is false, so the switch listener opens setup instead of clearing the
        // flag.
        settings.findViewById(R.id.passcodeSwitch).performClick();
        PasscodeSetupActivity setup = (PasscodeSetupActivity) AppRun.open(shadowOf(settings).getNextStartedActivity());
        setup.passcodeInput.setText("2580");
        setup.confirmPasscodeInput.setText("2581");
        setup.savePasscodeButton.performClick();
        // Entries that do not match are refused before anything is stored.
        assertEquals("Passcodes do not match", ShadowToast.getTextOfLatestToast());
        setup.confirmPasscodeInput.setText("2580");
        setup.savePasscodeButton.performClick();
        assertTrue(prefs("StepViewPrefs").getBoolean("passcode_enabled", false));
        assertEquals("2580", prefs("StepViewPrefs").getString("passcode", null));
        // A saved passcode sets both preference keys and closes the setup screen.
        assertTrue(setup.isFinishing());
    }

    @Test
    public void settingsShowsVersionAndOpensItsMenus() {
        signUp(newEmail());
        SettingsActivity settings = AppRun.start(SettingsActivity.class, new Intent());
        // Only the prefix is checked, so the test does not depend on the app's version number.
        assertTrue(((TextView) settings.findViewById(R.id.versionTextView)).getText().toString().startsWith("Version "));
        settings.findViewById(R.id.personalInformationMenu).performClick();
        // Each click starts one screen, and nextStarted takes one intent per call, so every check
        // sees the intent from its own click.
        assertEquals(ProfileEditActivity.class.getName(), nextStarted(settings));
        settings.findViewById(R.id.referralMenu).performClick();
        assertEquals(ReferralActivity.class.getName(), nextStarted(settings));
        settings.findViewById(R.id.contactMenu).performClick();
        // This screen is opened and checked by its visible text, not by its class.
        Activity contact = AppRun.open(shadowOf(settings).getNextStartedActivity());
        assertTrue(AppRun.texts(contact).contains("Contact us"));
    }

    @Test
    public void logoutSignsOutAndReturnsToLogin() {
        signUp(newEmail());
        // A saved profile name that logout is expected to remove.
        prefs("ProfilePrefs").edit().putString("name", "Ann Lee").commit();
        SettingsActivity settings = AppRun.start(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.logout_button).performClick();
        // Waits for the confirmation snackbar to appear before its action is tapped.
        AppRun.idle(300);
        settings.findViewById(R.id.snackbar_action).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(prefs("ProfilePrefs").contains("name"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK leaves the login screen as the only one in the task, so Back cannot return to
        // settings.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
