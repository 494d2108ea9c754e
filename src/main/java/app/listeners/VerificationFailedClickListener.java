/*
 * Handles three buttons on the screen shown after verification fails, chosen by mode. Mode 0 opens
 * a bottom sheet with camera and gallery options, each wired to a PhotoSourceClickListener that
 * also receives the sheet. Mode 1 uploads the selected ID photo to storage and passes the outcome
 * to an UploadCallback. Any other mode signs out, clears two preference files and returns to the
 * login screen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.draleno.olinkwallet.LoginActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.VerificationFailedActivity;

public final class VerificationFailedClickListener implements View.OnClickListener {
    public final VerificationFailedActivity activity;
    public final int mode;

    public VerificationFailedClickListener(VerificationFailedActivity verificationFailedActivity, int i) {
        this.mode = i;
        this.activity = verificationFailedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VerificationFailedActivity verificationFailedActivity = this.activity;
                int requestCode = VerificationFailedActivity.DEFAULT_FLAGS;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(verificationFailedActivity);
                // The layout is inflated without a parent because the dialog becomes its parent
                // through setContentView.
                View bottomSheetView = LayoutInflater.from(verificationFailedActivity).inflate(R.layout.dialog_select_photo_method, null);
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetView.findViewById(R.id.option_take_photo).setOnClickListener(new PhotoSourceClickListener(verificationFailedActivity, bottomSheetDialog, 0));
                bottomSheetView.findViewById(R.id.option_choose_gallery).setOnClickListener(new PhotoSourceClickListener(verificationFailedActivity, bottomSheetDialog, 1));
                bottomSheetDialog.show();
                return;
            case 1:
                VerificationFailedActivity verificationFailedActivity2 = this.activity;
                // A photo must be chosen or captured first. Without one, nothing is shown or
                // uploaded.
                if (verificationFailedActivity2.selectedImageUri == null) {
                    Toast.makeText(verificationFailedActivity2, "Please select or capture your ID photo first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                verificationFailedActivity2.progressDialog.setMessage("Submitting Re-verification...");
                // A non-cancelable dialog cannot be closed with back or an outside touch while the
                // upload runs.
                verificationFailedActivity2.progressDialog.setCancelable(false);
                verificationFailedActivity2.progressDialog.show();
                // The object path depends only on the user id, so every upload by the same user
                // targets the same name.
                com.google.firebase.storage.StorageReference storageRef = verificationFailedActivity2.storage.child("id_images/" + verificationFailedActivity2.userId + "_id.jpg");
                // The callback receives code 5, the storage reference and the activity, so it can
                // act on the finished upload.
                storageRef.putFile(verificationFailedActivity2.selectedImageUri).addOnCompleteListener(new UploadCallback(5, storageRef, verificationFailedActivity2));
                return;
            default:
                // Signing out happens before the local data is cleared and the login screen opens.
                this.activity.auth.signOut();
                // 0 is Context.MODE_PRIVATE.
                SharedPreferences stepViewPrefs = this.activity.getSharedPreferences("StepViewPrefs", 0);
                SharedPreferences.Editor stepEditor = stepViewPrefs.edit();
                stepEditor.clear();
                // apply commits the cleared preferences in the background without blocking the
                // click handler.
                stepEditor.apply();
                SharedPreferences cardPrefs = this.activity.getSharedPreferences("CardPrefs", 0);
                SharedPreferences.Editor cardEditor = cardPrefs.edit();
                cardEditor.clear();
                cardEditor.apply();
                Intent loginIntent = new Intent(this.activity, LoginActivity.class);
                loginIntent.addFlags(335577088);
                this.activity.startActivity(loginIntent);
                // Finishing the activity removes it from the back stack after login starts.
                this.activity.finish();
                return;
        }
    }
}
