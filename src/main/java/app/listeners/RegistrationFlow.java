/*
 * Chains the verification submit as a series of Storage tasks, each finishing in a new
 * RegistrationFlow with the next kind. Kind 0 asks for the selfie's download URL. Kind 1 uploads
 * captureImageUri as the ID image and carries the selfie URL forward. The last kind requests the
 * ID URL and hands it, the form values and the selfie URL to UserProfileSaveListener. Both Storage
 * references are rebuilt from the activity's pending names at every step, so those names must not
 * change while the chain runs.
 */
package app.listeners;

import android.widget.Toast;

import com.draleno.olinkwallet.VerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

/**
 * The submit of the verification screen, one kind per finished task: 0 the selfie upload, 1 its
 * download URL, 2 the ID upload, whose download URL goes to UserProfileSaveListener. host is the
 * flow that started it (kind 0); a failed step closes the progress dialog.
 */
public final class RegistrationFlow implements OnCompleteListener {
    /**
     * 0 and 1 have their own cases; 2 and any other value run the final step.
     */
    public final int kind;
    public final VerificationActivity activity;
    /**
     * Every later step receives the same host, so all steps in one submit share the first flow.
     */
    public final RegistrationFlow host;
    public final String faceScanImageUrl;

    public RegistrationFlow(int kind, VerificationActivity activity, RegistrationFlow host, String faceScanImageUrl) {
        this.kind = kind;
        this.activity = activity;
        // A null host makes this instance the host, which is how the first step is created.
        this.host = host == null ? this : host;
        this.faceScanImageUrl = faceScanImageUrl;
    }

    @Override
    public final void onComplete(Task task) {
        VerificationActivity activity = this.activity;
        // A failure at any step ends the chain; the progress dialog is dismissed and nothing
        // further is uploaded.
        if (!task.isSuccessful()) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Upload failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        StorageReference faceRef = activity.storage.child(activity.pendingFileName);
        StorageReference idRef = activity.storage.child(activity.pendingDocumentName);
        switch (kind) {
            case 0:
                // The selfie URL is not known yet, so this step passes null; the next step reads
                // it from the task result.
                faceRef.getDownloadUrl().addOnCompleteListener(new RegistrationFlow(1, activity, host, null));
                return;
            case 1:
                // In this step the task result is the selfie's download Uri, turned into the
                // string carried to the final step.
                idRef.putFile(activity.captureImageUri)
                        .addOnCompleteListener(new RegistrationFlow(2, activity, host, task.getResult().toString()));
                return;
            default:
                // The form fields are read now, when the last upload finishes, not when the submit
                // began. Only a success listener is attached to this URL request.
                idRef.getDownloadUrl().addOnSuccessListener(new UserProfileSaveListener(this,
                        activity.firstNameEditText.getText().toString().trim(),
                        activity.lastNameEditText.getText().toString().trim(),
                        activity.phoneNumberEditText.getText().toString().trim(),
                        activity.dateOfBirthEditText.getText().toString(),
                        activity.selectedCity, activity.selectedCountry,
                        activity.addressEditText.getText().toString().trim(),
                        activity.auth.getCurrentUser().getEmail(), faceScanImageUrl, activity.userId));
        }
    }
}
