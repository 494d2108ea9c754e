/*
 * Handles every button of the multi-step verification screen with one listener class, where the
 * mode fixed at construction picks the action. Step changes go through goTo, which keeps the step
 * field, the step indicator and the visible layout together. The selfie branch hands the camera
 * result to a TaggedDelegate. The submit branch starts the face upload, leaves both storage paths
 * on the activity, and passes the upload's completion to RegistrationFlow kind 0.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.draleno.olinkwallet.VerificationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import app.camera.TaggedDelegate;

/**
 * Clicks of the verification screen, by mode: 0 and 1 leave the screen (exit snackbars of the last
 * and first step), 2 takes the selfie, 3 retakes it, 4 confirms it, 5 opens the date-of-birth
 * picker, 6 checks the personal details and goes on, 7 uploads both images and submits.
 */
public final class VerificationActionListener implements View.OnClickListener {
    public final VerificationActivity activity;
    public final int mode;

    public VerificationActionListener(VerificationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Sets currentStep, then moves the indicator with animation, then shows that step's layout.
     * Changing only one of the three would leave them on different steps.
     */
    public static void goTo(VerificationActivity activity, int step) {
        activity.currentStep = step;
        activity.stepView.goToStep(step, true);
        activity.showStep(step);
    }

    @Override
    public final void onClick(View view) {
        VerificationActivity activity = this.activity;
        switch (mode) {
            case 2: {
                // The front camera writes the selfie to this file; TaskRunnable kinds 6 and 5 show it
                // or the error on the main thread.
                File file = new File(activity.getCacheDir(), "face_scan.jpg");
                // The capture reports on the main executor, so TaggedDelegate kind 7 gets the
                // result on the UI thread along with the target file.
                activity.cameraSelector.takePicture(new z.a0_2.OutputFileOptions.Builder(file).build(),
                        ContextCompat.getMainExecutor(activity), new TaggedDelegate(7, activity, file));
                return;
            }
            case 3:
                // Drops the earlier selfie and restores the pre-capture layout before the camera
                // restarts, so the old picture is neither shown nor left as the upload source.
                activity.selectedImageUri = null;
                activity.resultImageView.setVisibility(View.GONE);
                activity.retakeLayout.setVisibility(View.GONE);
                activity.getStartedButton.setVisibility(View.VISIBLE);
                activity.startCamera();
                return;
            case 4:
                goTo(activity, 2);
                return;
            case 5:
                activity.showDatePickerDialog(view);
                return;
            case 6: {
                TextInputLayout[] layouts = {activity.firstNameLayout, activity.lastNameLayout,
                        activity.phoneNumberLayout, activity.dateOfBirthLayout, activity.addressLayout};
                EditText[] fields = {activity.firstNameEditText, activity.lastNameEditText,
                        activity.phoneNumberEditText, activity.dateOfBirthEditText, activity.addressEditText};
                boolean complete = true;
                // Every field is checked with no early exit, so each empty one is marked at once,
                // and a field holding only spaces counts as empty. Example: if only the address is
                // blank, its layout shows Required, the other four errors are cleared and the
                // screen stays on this step.
                for (int i = 0; i < fields.length; i++) {
                    boolean empty = fields[i].getText().toString().trim().isEmpty();
                    layouts[i].setError(empty ? "Required" : null);
                    complete &= !empty;
                }
                if (complete) {
                    goTo(activity, 1);
                }
                return;
            }
            case 7: {
                activity.progressDialog.setMessage("Submitting verification...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // Paths derive from userId; for example, user u1 gives face_images/u1_face.jpg and
                // id_images/u1_id.jpg.
                activity.pendingFileName = "face_images/" + activity.userId + "_face.jpg";
                activity.pendingDocumentName = "id_images/" + activity.userId + "_id.jpg";
                StorageReference faceRef = activity.storage.child(activity.pendingFileName);
                faceRef.putFile(activity.selectedImageUri)
                        .addOnCompleteListener(new RegistrationFlow(0, activity, null, null));
                return;
            }
            // Modes 0 and 1, and any unknown mode, close this activity together with the ones
            // below it in the task.
            default:
                activity.finishAffinity();
        }
    }
}
