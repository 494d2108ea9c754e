/*
 * Handles clicks on the identity verification screen, with the mode fixed at construction. Modes 0
 * and 1 both open the camera. Mode 2 opens the gallery picker for an image. Any other mode resets
 * the ID upload area to its empty state, so a new picture must be chosen before the user can
 * confirm.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.draleno.olinkwallet.VerificationActivity;

public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final VerificationActivity activity;

    public VerificationClickListener(VerificationActivity verificationActivity, int i) {
        this.mode = i;
        this.activity = verificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = VerificationActivity.INITIAL_STEP;
                activity.launchCamera();
                break;
            case 1:
                int i2 = VerificationActivity.INITIAL_STEP;
                activity.launchCamera();
                break;
            case 2:
                int i3 = VerificationActivity.INITIAL_STEP;
                activity.getClass();
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The picked image comes back to the activity under request code 101.
                activity.startActivityForResult(intent, 101);
                break;
            default:
                // The preview is hidden and the upload prompt shown again, with the upload
                // controls hidden.
                activity.idPreviewImage.setVisibility(View.GONE);
                activity.uploadPromptLayout.setVisibility(View.VISIBLE);
                activity.uploadControlsLayout.setVisibility(View.GONE);
                activity.confirmFaceButton.setEnabled(false);
                // The stored capture URI is cleared together with disabling the confirm button, so
                // no old image is left to confirm.
                activity.captureImageUri = null;
                break;
        }
    }
}
