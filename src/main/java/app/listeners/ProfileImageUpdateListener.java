/*
 * Runs when the write of the new profile image URL finishes. On failure it hands the exception to
 * the upload callback and stops. On success it caches activity.profileImageUrl under
 * ProfilePrefs/profileImageUrl, loads it into the profile image view, hides the add-picture
 * button, closes the callback's dialog and shows a toast. The activity is reached through
 * uploadHolder.activityHolder, so that chain must wrap a ProfileActivity.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.draleno.olinkwallet.ProfileActivity;
import com.draleno.olinkwallet.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import profile.ProfileActivityHolder;
import profile.ProfileUploadCallback;
import uploads.ProfileUploadHolder;

/**
 * users/{uid}.profileImageUrl was written: the new picture is cached in ProfilePrefs and shown,
 * and the confirm dialog closes.
 */
public final class ProfileImageUpdateListener implements OnCompleteListener {
    public final ProfileUploadHolder uploadHolder;
    public final ProfileUploadCallback callback;
    public final LinearLayout progressBarLayout;
    public final LinearLayout confirmLayout;

    public ProfileImageUpdateListener(ProfileUploadHolder uploadHolder, ProfileUploadCallback callback,
            LinearLayout progressBarLayout, LinearLayout confirmLayout) {
        this.uploadHolder = uploadHolder;
        this.callback = callback;
        this.progressBarLayout = progressBarLayout;
        this.confirmLayout = confirmLayout;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // The casts run before the success check, so a holder that does not wrap a ProfileActivity
        // throws even when the task failed.
        ProfileActivity activity = (ProfileActivity) ((ProfileActivityHolder) uploadHolder.activityHolder).activity;
        if (!task.isSuccessful()) {
            callback.onFailure(task.getException());
            return;
        }
        // Caches whatever activity.profileImageUrl holds at this moment, so the field must already
        // carry the new URL. apply() writes to disk in the background and does not block the main
        // thread.
        activity.getSharedPreferences("ProfilePrefs", Context.MODE_PRIVATE).edit()
                .putString("profileImageUrl", activity.profileImageUrl).apply();
        // The placeholder drawable shows until Glide finishes loading the URL.
        Glide.with(activity).load(activity.profileImageUrl).placeholder(R.drawable.profile_user_color).into(activity.profileImage);
        activity.addProfilePictureButton.setVisibility(View.GONE);
        callback.dialog.dismiss();
        Toast.makeText(activity, "Profile picture updated", Toast.LENGTH_SHORT).show();
    }
}
