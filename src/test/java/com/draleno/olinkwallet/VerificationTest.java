/*
 * Walks identity verification through VerificationActivity: personal details, a selfie, an ID
 * photo from camera or gallery, then a submit that writes the user document and sends a message.
 * It also covers the pending-status screen and the rejected screen. Each test starts from a newly
 * created signed-in user with camera permission granted. details() and selfie() build on each
 * other, so later tests reach the ID step by replaying the earlier steps. Files are checked by
 * size alone, since image() only sets a length, and Firestore reads go through user(), which idles
 * so the read finishes.
 */
package com.draleno.olinkwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import olink.stub.CardApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Identity verification of a new user, and the rejected-verification screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationTest {
    /**
     * Id of the user created in setUp, used as the users document key in every test.
     */
    private String uid;

    @Before
    public void setUp() {
        CardApiServer.start();
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        // Creating the user through FirebaseAuth also signs them in, so getCurrentUser below
        // returns that user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(AccountTest.newEmail(), "secret1");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // FileProvider caches each authority's roots statically, and every test has its own data folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Starts the document read, idles 50 ms so the task completes, then returns its fields.
     * getResult on an unfinished Task throws, so the idle must come first.
     */
    static Map<String, Object> user(String uid) {
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentSnapshot> read =
                FirebaseFirestore.getInstance().collection("users").document(uid).get();
        AppRun.idle(50);
        return read.getResult().getData();
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Makes a file of exactly size bytes by setting its length. The bytes are not a decodable
     * image, so only code that checks the size can be exercised with it.
     */
    static File image(File file, long size) throws Exception {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /**
     * Depth-first search of the view tree for the first DatePicker, since the dialog does not hand
     * out its picker directly; returns null when none is found.
     */
    static DatePicker picker(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the launcher: the personal details step, ending on the selfie step. */
    private VerificationActivity details() {
        // The cast relies on a newly created user with no verification data landing on
        // VerificationActivity.
        VerificationActivity activity = (VerificationActivity) AppRun.launch();
        // Names are typed in odd casing so the test can check that the activity capitalises the
        // first letter and lower-cases the rest.
        AccountTest.type(activity, R.id.first_name, "anna");
        AccountTest.type(activity, R.id.last_name, "tESFAYE");
        AccountTest.type(activity, R.id.phone_number, "+251911223344");
        AccountTest.type(activity, R.id.address, "Bole Road 1");
        activity.findViewById(R.id.date_of_birth).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March, which is why the field later shows
        // Mar.
        picker(dialog.getWindow().getDecorView()).updateDate(1990, 2, 5);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) activity.findViewById(R.id.country_spinner)).setSelection(2);
        // The idle lets the date and spinner choices settle before next is pressed.
        AppRun.idle(100);
        // Next is pressed last so validation sees every field filled; on success the face scan
        // layout is shown.
        activity.findViewById(R.id.next_button).performClick();
        AppRun.idle(200);
        return activity;
    }

    /** Selfie with the front camera, ending on the ID step. */
    private VerificationActivity selfie() {
        VerificationActivity activity = details();
        // The capture completes during the idle, after which the retake layout shows and the image
        // uri points at a non-empty file.
        activity.findViewById(R.id.btnGetStarted).performClick();
        AppRun.idle(300);
        // Confirming moves on to the ID upload step that idPhoto expects.
        activity.findViewById(R.id.btnConfirmFace).performClick();
        return activity;
    }

    /** The ID photo as the camera app would deliver it. */
    private void idPhoto(VerificationActivity activity, long size) throws Exception {
        activity.findViewById(R.id.btnTakePhoto).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The file is written at the cache path temp_photo_id.jpg before the result arrives, and
        // the result carries null data, so the activity has to read the photo from that file.
        image(new File(activity.getCacheDir(), "temp_photo_id.jpg"), size);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void personalDetailsAreFormattedAndLeadToTheSelfieStep() {
        VerificationActivity activity = details();
        assertEquals("Anna", activity.firstNameEditText.getText().toString());
        assertEquals("Tesfaye", activity.lastNameEditText.getText().toString());
        assertEquals("05 Mar 1990", activity.dateOfBirthEditText.getText().toString());
        // Spinner position 2 yields this country; the city value is checked alongside it.
        assertEquals("Ethiopia", activity.selectedCountry);
        assertEquals("Addis Ababa", activity.selectedCity);
        assertTrue(shown(activity, R.id.face_scan_layout));

        // A user document that already holds a phone number makes a newly started screen prefill
        // it.
        Map<String, Object> known = new HashMap<>();
        known.put("phoneNumber", "+251900000001");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(known);
        VerificationActivity again = AppRun.start(VerificationActivity.class, new Intent());
        AppRun.idle(100);
        assertEquals("+251900000001", again.phoneNumberEditText.getText().toString());
        // With only the phone filled in, next leaves the screen on the personal info step.
        again.findViewById(R.id.next_button).performClick();
        assertTrue(shown(again, R.id.personal_info_layout));
    }

    @Test
    public void selfieIsTakenRetakenAndConfirmed() {
        VerificationActivity activity = details();
        activity.findViewById(R.id.btnGetStarted).performClick();
        AppRun.idle(300);
        assertTrue(shown(activity, R.id.retakeLayout));
        // The selfie uri is a file uri here; a length above 0 shows the selfie was really saved.
        assertTrue(new File(activity.selectedImageUri.getPath()).length() > 0);
        activity.findViewById(R.id.btnRetakeFace).performClick();
        assertTrue(shown(activity, R.id.btnGetStarted));
        // Retaking clears the stored selfie uri before a new capture.
        assertEquals(null, activity.selectedImageUri);
        activity.findViewById(R.id.btnGetStarted).performClick();
        AppRun.idle(300);
        activity.findViewById(R.id.btnConfirmFace).performClick();
        assertTrue(shown(activity, R.id.id_upload_layout));
    }

    @Test
    public void idPhotoFromCameraOrGalleryWithSizeLimit() throws Exception {
        VerificationActivity activity = selfie();
        // 11L << 20 is 11 MiB, which is refused with a toast and leaves the upload prompt shown.
        // The 4096-byte photo that follows is accepted, so the limit lies between the two.
        idPhoto(activity, 11L << 20);
        assertEquals("Image is too large. Please select a smaller image.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.uploadPrompt));
        idPhoto(activity, 4096);
        assertTrue(shown(activity, R.id.ivIdPreview));
        assertTrue(shown(activity, R.id.uploadControls));

        // Retake returns to the choice between camera and gallery, so the gallery path can be
        // taken next.
        activity.findViewById(R.id.btnRetake).performClick();
        activity.findViewById(R.id.tvChooseExisting).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = image(File.createTempFile("idimg", ".jpg"), 2048);
        // The gallery result carries the file uri as its data, and the activity stores it as
        // captureImageUri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Uri.fromFile(picked), activity.captureImageUri);
        assertTrue(shown(activity, R.id.uploadControls));
    }

    @Test
    public void submitUploadsSavesNotifiesWithRetryAndShowsReview() throws Exception {
        VerificationActivity activity = selfie();
        idPhoto(activity, 4096);
        String messageUrl = System.getProperty("olink.messageUrl");
        // Pointing the message URL at /gone on the card API server makes the first submit attempt
        // fail and show the retry toast. The original value is restored after 1 s, so the retry
        // during the next 3 s succeeds.
        System.setProperty("olink.messageUrl", System.getProperty("olink.cardApi") + "/gone");
        // The message count is taken before submitting, so the check below can tell that a new
        // message was sent.
        int sent = CardApiServer.messages().size();
        activity.findViewById(R.id.idScanButton).performClick();
        AppRun.idle(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Retrying to submit verification"));
        System.setProperty("olink.messageUrl", messageUrl);
        AppRun.idle(3000);

        Map<String, Object> user = user(uid);
        assertEquals("Anna", user.get("firstName"));
        assertEquals("Pending", user.get("accountStatus"));
        assertEquals("Addis Ababa", user.get("city"));
        // The stored idImageUrl is a file uri whose file holds the 4096 bytes written by idPhoto.
        assertTrue(new File(Uri.parse((String) user.get("idImageUrl")).getPath()).length() == 4096);
        assertTrue(new File(Uri.parse((String) user.get("faceScanImageUrl")).getPath()).length() > 0);
        assertNotNull(user.get("fcmToken"));
        assertTrue(AccountTest.prefs("StepViewPrefs").getBoolean("AllStepsCompleted", false));
        assertTrue(CardApiServer.messages().size() > sent);
        assertTrue(CardApiServer.messages().get(CardApiServer.messages().size() - 1).contains("Name: Anna Tesfaye"));
        assertTrue(shown(activity, R.id.verification_progress_layout));
        assertEquals("Your identity is under review.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reopenedWhileUnderReviewShowsFinalStepAndFollowsStatus() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("accountStatus", "Pending");
        File id = File.createTempFile("idimg", ".png");
        // A real 8 by 5 PNG is written here, unlike with image(), so the screen can decode it into
        // the ID image view.
        android.graphics.Bitmap.createBitmap(8, 5, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(id));
        user.put("idImageUrl", Uri.fromFile(id).toString());
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        // commit rather than apply, so the flag is stored before the activity starts and reads it.
        AccountTest.prefs("StepViewPrefs").edit().putBoolean("AllStepsCompleted", true).commit();
        VerificationActivity activity = AppRun.start(VerificationActivity.class, new Intent());
        AppRun.idle(300);
        assertTrue(shown(activity, R.id.verification_progress_layout));
        // On this final step the step indicator is hidden.
        assertEquals(View.GONE, activity.stepView.getVisibility());
        assertNotNull(activity.scanningIdImageView.getDrawable());

        Map<String, Object> decided = new HashMap<>();
        decided.put("accountStatus", "Active");
        // The merge changes only accountStatus. Switching it to Active while the screen is open
        // must start MainActivity, so the screen has to follow the document as it changes.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(decided, SetOptions.merge());
        AppRun.idle(100);
        assertEquals(MainActivity.class.getName(), AccountTest.nextStarted(activity));
    }

    @Test
    public void rejectedUserUploadsNewIdOrLogsOut() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("accountStatus", "Rejected");
        user.put("rejectionReason", "The ID photo is blurry.");
        user.put("firstName", "Anna");
        user.put("lastName", "Tesfaye");
        user.put("email", "anna@example.com");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        // A Rejected status makes launch land on VerificationFailedActivity, which shows the
        // reason and the name and email from the document as texts.
        VerificationFailedActivity failed = (VerificationFailedActivity) AppRun.launch();
        assertTrue(AppRun.texts(failed).contains("The ID photo is blurry."));
        assertTrue(AppRun.texts(failed).contains("Anna Tesfaye"));
        assertTrue(AppRun.texts(failed).contains("anna@example.com"));

        failed.findViewById(R.id.btnSubmit).performClick();
        // Submitting with no photo gives this toast and writes nothing.
        assertEquals("Please select or capture your ID photo first.", ShadowToast.getTextOfLatestToast());
        // A refused photo, from the gallery or the camera, is not kept for the submit.
        failed.findViewById(R.id.uploadBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_choose_gallery).performClick();
        Intent pick = shadowOf(failed).getNextStartedActivityForResult().intent;
        // 12 MiB from the gallery and, below, 11 MiB from the camera are both refused. Each time,
        // submit still reports no photo, so a refused file never becomes the selection.
        File large = image(File.createTempFile("idimg", ".jpg"), 12L << 20);
        shadowOf(failed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(large)));
        assertEquals("Selected image is too large. Please choose a smaller image.", ShadowToast.getTextOfLatestToast());
        failed.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select or capture your ID photo first.", ShadowToast.getTextOfLatestToast());
        failed.findViewById(R.id.uploadBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_take_photo).performClick();
        Intent capture = shadowOf(failed).getNextStartedActivityForResult().intent;
        image(new File(failed.getCacheDir(), "temp_photo_id.jpg"), 11L << 20);
        shadowOf(failed).receiveResult(capture, Activity.RESULT_OK, null);
        failed.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select or capture your ID photo first.", ShadowToast.getTextOfLatestToast());
        AppRun.idle(300);
        // After idling, the document still has Rejected status and no idImageUrl, so none of the
        // refused submits went through.
        assertEquals("Rejected", user(uid).get("accountStatus"));
        assertEquals(null, user(uid).get("idImageUrl"));

        failed.findViewById(R.id.uploadBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_choose_gallery).performClick();
        pick = shadowOf(failed).getNextStartedActivityForResult().intent;
        // A 3000-byte gallery photo is accepted. The submit stores it under id_images, named after
        // the uid with an _id.jpg suffix, and the stored file keeps the same 3000 bytes.
        File picked = image(File.createTempFile("idimg", ".jpg"), 3000);
        shadowOf(failed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        failed.findViewById(R.id.btnSubmit).performClick();
        AppRun.idle(300);
        String url = (String) user(uid).get("idImageUrl");
        assertTrue(url, url.endsWith("id_images/" + uid + "_id.jpg"));
        assertEquals(3000, new File(Uri.parse(url).getPath()).length());

        // Logout is done from a fresh screen; afterwards no user is signed in and LoginActivity is
        // the next screen started.
        VerificationFailedActivity again = AppRun.start(VerificationFailedActivity.class, new Intent());
        again.findViewById(R.id.btn_logout).performClick();
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), AccountTest.nextStarted(again));
    }
}
