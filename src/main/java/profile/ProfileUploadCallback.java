/*
 * On failure, it swaps the dialog's progress layout back to the confirm layout and shows a toast.
 * The dialog itself stays open, so the picture can be confirmed again.
 */
package profile;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draleno.olinkwallet.ProfileActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * The confirm-picture dialog of a running upload (its progress and confirm layouts); a failed
 * upload puts the confirm button back.
 */
public final class ProfileUploadCallback implements OnFailureListener {
    public final ProfileActivity activity;
    public final Dialog dialog;
    public final LinearLayout progressBarLayout;
    public final LinearLayout confirmLayout;

    public ProfileUploadCallback(ProfileActivity activity, Dialog dialog, LinearLayout progressBarLayout, LinearLayout confirmLayout) {
        this.activity = activity;
        this.dialog = dialog;
        this.progressBarLayout = progressBarLayout;
        this.confirmLayout = confirmLayout;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        // The exception is not shown; the toast text is the same for every failure.
        progressBarLayout.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "Failed to upload image", Toast.LENGTH_SHORT).show();
    }
}
