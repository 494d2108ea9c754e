/*
 * Checks the profile, profile-edit and referral screens under Robolectric against replaced
 * Firestore and Storage. setUp clears Firestore, signs out, signs up a fresh user and merges
 * profile fields into its document. Each test then starts one activity, idles the looper and
 * compares texts, dialogs, toasts, clipboard contents and stored documents. Picked images are temp
 * files of a chosen length, so size rules are tested without real image data.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;


import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile, picture change, profile edit and referral, against the Firestore/Storage replacements. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private String uid;

    @Before
    public void setUp() {
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        // Sign-up leaves the user signed in, and each activity reads this user's document.
        uid = AccountTest.signUp(AccountTest.newEmail());
        Map<String, Object> fields = new HashMap<>();
        fields.put("phoneNumber", "+251911000000");
        fields.put("dateOfBirth", "05 Mar 1990");
        fields.put("city", "Addis Ababa");
        fields.put("country", "Ethiopia");
        fields.put("address", "Bole Road 1");
        fields.put("idImageUrl", "");
        fields.put("profileImageUrl", "");
        // Merge keeps the fields sign-up wrote, such as the name shown on the profile, and adds
        // these.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(fields, SetOptions.merge());
        AppRun.idle(50);
    }

    static String field(String collection, String id, String name) {
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        // The read completes only once the looper runs, so idling comes before getResult.
        AppRun.idle(50);
        return read.getResult().getString(name);
    }

    static File imageFile(long size) throws Exception {
        File file = File.createTempFile("pick", ".png");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing content; only the length matters
            // to the size check.
            out.setLength(size);
        }
        return file;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsUserDocumentAndTabs() {
        ProfileActivity profile = AppRun.start(ProfileActivity.class, new Intent());
        AppRun.idle(100);
        assertEquals("Ann Lee", text(profile, R.id.profile_name));
        assertEquals("+251911000000", text(profile, R.id.edit_phone_number));
        assertEquals("Ethiopia", text(profile, R.id.edit_country));
        profile.findViewById(R.id.billing_txt).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.billing_view).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.phone_view).getVisibility());
        profile.findViewById(R.id.edit_profile_image).performLongClick();
        assertEquals("No image found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profilePictureIsCheckedUploadedAndShown() throws Exception {
        ProfileActivity profile = AppRun.start(ProfileActivity.class, new Intent());
        AppRun.idle(100);
        profile.findViewById(R.id.edit_profile_image).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // 6L << 20 is 6,291,456 bytes, above the 5MB limit, so the pick is rejected with a toast
        // before any confirmation or upload.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imageFile(6L << 20))));
        assertEquals("Image size should be less than 5MB", ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.edit_profile_image).performClick();
        pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // A 2048-byte file passes the size check and brings up the confirmation dialog.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imageFile(2048))));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        AppRun.idle(200);
        String url = field("users", uid, "profileImageUrl");
        // The Storage replacement stores a file: URL, so the uploaded copy can be opened and its
        // length compared with 2048.
        assertTrue(url, url.startsWith("file:"));
        assertTrue(new File(Uri.parse(url).getPath()).length() == 2048);
        // Once a picture exists the add-picture button is hidden, and a long click shows it full
        // screen.
        assertEquals(View.GONE, profile.findViewById(R.id.addProfilePictureButton).getVisibility());

        profile.findViewById(R.id.edit_profile_image).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.full_screen_image) != null);
    }

    @Test
    public void profileEditSavesFieldsAndDate() {
        ProfileEditActivity edit = AppRun.start(ProfileEditActivity.class, new Intent());
        AppRun.idle(100);
        assertEquals("Addis Ababa", text(edit, R.id.edit_city));
        edit.findViewById(R.id.edit_date_of_birth).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the picker keeps its preset date; only its shape is checked: two-digit day,
        // month word, four-digit year.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String dob = text(edit, R.id.edit_date_of_birth);
        assertTrue(dob, dob.matches("\\d\\d \\S+ \\d{4}"));
        AccountTest.type(edit, R.id.edit_city, "Adama");
        edit.findViewById(R.id.update_button).performClick();
        AppRun.idle(100);
        assertEquals("Adama", field("users", uid, "city"));
        assertEquals(dob, field("users", uid, "dateOfBirth"));
        // Saving also caches the city in the ProfilePrefs preferences and then finishes the
        // screen.
        assertEquals("Adama", AccountTest.prefs("ProfilePrefs").getString("city", null));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void referralCodeIsGeneratedCopiedAndShared() {
        ReferralActivity referral = AppRun.start(ReferralActivity.class, new Intent());
        AppRun.idle(100);
        // Share stays hidden until a code exists.
        assertEquals(View.GONE, referral.findViewById(R.id.share_button).getVisibility());
        referral.findViewById(R.id.btnGenerateCode).performClick();
        AppRun.idle(100);
        // The generated code is the uid itself, shown on screen and stored under referrals with
        // the uid as document id.
        String code = uid;
        assertEquals(code, text(referral, R.id.tvReferralCode));
        assertEquals(code, field("referrals", uid, "code"));
        referral.findViewById(R.id.btnCopyCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        referral.findViewById(R.id.share_button).performClick();
        // Share starts a chooser; the send intent is inside it as EXTRA_INTENT, and its text ends
        // with the referrer parameter holding the code.
        Intent send = shadowOf(referral).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=" + code));
    }
}
