/*
 * Reacts to a choice in the photo-source sheet of the verification-failed screen. Both paths close
 * the sheet first. The camera path then hands off to the activity's launchCamera, and the gallery
 * path starts an image pick whose result returns to the activity.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.draleno.olinkwallet.VerificationFailedActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Handles the two choices in the verification-failed dialog. Action 0 opens the camera, and any
 * other action opens the image picker.
 */
public final class PhotoSourceClickListener implements View.OnClickListener {

    public final int action;
    public final VerificationFailedActivity activity;
    public final BottomSheetDialog dialog;

    public PhotoSourceClickListener(VerificationFailedActivity activity, BottomSheetDialog dialog , int action ) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0 : {
                int defaultFlags = VerificationFailedActivity.DEFAULT_FLAGS;
                VerificationFailedActivity activity = this.activity;
                activity.getClass();
                // In both branches the dialog is dismissed before the next screen opens.
                dialog.dismiss();
                // Camera setup lives in launchCamera, so only the gallery path names its request
                // code here.
                activity.launchCamera();
                break;
            }
            default:  {
                int defaultFlags = VerificationFailedActivity.DEFAULT_FLAGS;
                VerificationFailedActivity activity = this.activity;
                activity.getClass();
                dialog.dismiss();
                // EXTERNAL_CONTENT_URI points the picker at shared images, and setType limits the
                // choice to image MIME types.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The activity's result handling must check request code 101 to receive the picked
                // image.
                activity.startActivityForResult(intent, 101);
                break;
            }
        }
    }
}
