/*
 * One listener class serves two screens, chosen by kind. In onClick, kind 1 hides the confirm
 * layout, shows progress and uploads the picked picture to profile_images/{userId}.jpg. The
 * ProfileUploadHolder takes the success path and a shared ProfileUploadCallback takes failures.
 * Any other kind reads the registration form, checks it and creates the account. The result goes
 * to a new kind 3 instance whose onComplete opens verification or shows the error. onComplete
 * never reads kind and always treats a as a RegistrationActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draleno.olinkwallet.ProfileActivity;
import com.draleno.olinkwallet.RegistrationActivity;
import com.draleno.olinkwallet.VerificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import profile.ProfileActivityHolder;
import profile.ProfileUploadCallback;
import uploads.ProfileUploadHolder;

/**
 * The app's merged listeners. Kind 1: confirm the picked profile picture and upload
 * it (ProfileActivity, progress layout, confirm layout, dialog). Kind 2: register with the three
 * fields (RegistrationActivity, email, password, confirmation). Kind 3: the registration result.
 */
public final class ProfileRegistrationListener implements View.OnClickListener, OnCompleteListener {
    /**
     * a is always the activity; b, c and d hold the views, or the dialog in d for kind 1, and the
     * kind 3 instance leaves them null.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    /**
     * onClick only tests for 1, so kinds 2, 3 and any other value take the registration branch;
     * onComplete ignores kind.
     */
    public final int kind;

    public ProfileRegistrationListener(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                ProfileActivity activity = (ProfileActivity) a;
                LinearLayout progressBarLayout = (LinearLayout) b;
                LinearLayout confirmLayout = (LinearLayout) c;
                // The confirm controls are hidden and the progress layout is shown before the
                // upload starts, so only progress is visible while it runs.
                confirmLayout.setVisibility(View.GONE);
                progressBarLayout.setVisibility(View.VISIBLE);
                Uri imageUri = activity.selectedImageUri;
                // The object name depends only on the user id, so a later upload writes to the
                // same path as the earlier one.
                StorageReference imageRef = activity.storage.child("profile_images/" + activity.userId + ".jpg");
                // This one callback is both the failure listener here and part of the success
                // holder, so either stage reports through the same dialog and layouts.
                ProfileUploadCallback callback = new ProfileUploadCallback(activity, (Dialog) d, progressBarLayout, confirmLayout);
                imageRef.putFile(imageUri)
                        .addOnSuccessListener(new ProfileUploadHolder(new ProfileActivityHolder(activity), imageRef, callback))
                        .addOnFailureListener(callback);
                return;
            }
            default: {
                RegistrationActivity activity = (RegistrationActivity) a;
                // Only the email is trimmed. Spaces in either password field count as characters,
                // and a blank-only email such as "  " becomes empty and fails the check below.
                String email = ((EditText) b).getText().toString().trim();
                String password = ((EditText) c).getText().toString();
                String confirmPassword = ((EditText) d).getText().toString();
                // All three fields must be non-empty before the match check; the first failed
                // check shows its toast and returns without touching the progress bar.
                if (email.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
                    Toast.makeText(activity, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    Toast.makeText(activity, "Passwords do not match", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress bar is shown only after validation passes; onComplete hides it
                // again whatever the result.
                activity.progressBar.setVisibility(View.VISIBLE);
                // Registering the listener with the activity scopes it to that activity's
                // lifecycle. Only the activity is passed to the kind 3 instance, because
                // onComplete needs nothing else.
                activity.firebaseAuth.createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener(activity, new ProfileRegistrationListener(activity, null, null, null, 3));
                return;
            }
        }
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // a is cast without checking kind, so only instances built with a RegistrationActivity may
        // be given a task.
        RegistrationActivity activity = (RegistrationActivity) a;
        activity.progressBar.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            // A new account has no users document yet: verification collects the profile.
            activity.startActivity(new Intent(activity, VerificationActivity.class));
            activity.finish();
        } else {
            // A failed task without an exception yields an empty message, so the toast reads
            // "Registration failed: ".
            String message = task.getException() != null ? task.getException().getMessage() : "";
            Toast.makeText(activity, "Registration failed: " + message, Toast.LENGTH_SHORT).show();
        }
    }
}
