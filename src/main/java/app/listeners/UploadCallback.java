/*
 * Drives the re-verification submit as a chain of tasks, each finishing in a new UploadCallback
 * with the next kind. Kind 5 asks for the uploaded image's download URL. Kind 6 merges that URL
 * and a "Pending" status into users/{uid}. The final step closes the dialog and returns to
 * MainActivity. A failure at any step dismisses the progress dialog, shows the error and stops the
 * chain.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.VerificationFailedActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.StorageReference;

import java.util.HashMap;

/**
 * Re-verification of the rejected screen, one kind per finished task: 5 the new ID image upload,
 * 6 its download URL, stored as users/{uid}.idImageUrl with the account back to "Pending", 7 that
 * write, after which the home screen shows the account again.
 */
public final class UploadCallback implements OnCompleteListener {
    public final int kind;
    /**
     * The same reference is passed along the whole chain, but only kind 5 uses it.
     */
    public final StorageReference ref;
    public final VerificationFailedActivity activity;

    public UploadCallback(int kind, StorageReference ref, VerificationFailedActivity activity) {
        this.kind = kind;
        this.ref = ref;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        VerificationFailedActivity activity = this.activity;
        if (!task.isSuccessful()) {
            activity.progressDialog.dismiss();
            // A failed task whose exception has no message shows "Submission failed: null".
            Toast.makeText(activity, "Submission failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (kind) {
            case 5:
                ref.getDownloadUrl().addOnCompleteListener(new UploadCallback(6, ref, activity));
                return;
            case 6: {
                HashMap<String, Object> update = new HashMap<>();
                // In this step the task result is the download Uri from kind 5, stored as its
                // string form.
                update.put("idImageUrl", task.getResult().toString());
                update.put("accountStatus", "Pending");
                activity.firestore.collection("users").document(activity.userId)
                        .set(update, SetOptions.merge()).addOnCompleteListener(new UploadCallback(7, ref, activity));
                return;
            }
            // Reached for kind 7 and any kind other than 5 or 6, once the task has succeeded.
            default:
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Re-verification submitted. We will review it shortly.", Toast.LENGTH_LONG).show();
                // Finishing removes the rejected screen, so going back from MainActivity does not
                // return to it.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
        }
    }
}
