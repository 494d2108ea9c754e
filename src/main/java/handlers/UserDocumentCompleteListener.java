/*
 * Completion listener that loads the read document's idImageUrl into scanningIdImageView with
 * Glide. The kind field is not consulted.
 */
package handlers;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.draleno.olinkwallet.VerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Kind 5: the final verification step reopened without a picked image shows the stored ID image
 * (users/{uid}.idImageUrl).
 */
public final class UserDocumentCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    public final VerificationActivity activity;
    public final int kind;

    public UserDocumentCompleteListener(VerificationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        // Only a successful read of an existing document loads anything; a failure or a missing
        // document leaves the image view as it was. Glide.with(activity) ties the load to the
        // activity's lifecycle.
        if (task.isSuccessful() && task.getResult().exists()) {
            Glide.with(activity).load(task.getResult().getString("idImageUrl")).into(activity.scanningIdImageView);
        }
    }
}
