/*
 * One listener class serves the three buttons of the profile edit screen, with the kind fixed at
 * construction. Picking a picture and choosing a date hand off to the activity. Saving passes the
 * trimmed field texts to updateProfile.
 */
package listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.draleno.olinkwallet.ProfileEditActivity;

/**
 * Kind 0 picks a new picture (request code 1), kind 1 opens the date-of-birth picker, kind 2 saves
 * the edited fields.
 */
public final class ProfileEditClickListener implements View.OnClickListener {
    public final ProfileEditActivity activity;
    public final int kind;

    public ProfileEditClickListener(ProfileEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProfileEditActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // The picked image comes back to the activity's onActivityResult under request
                // code 1.
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 1:
                activity.showDatePickerDialog(view);
                return;
            // Every kind other than 0 and 1 saves. The progress dialog is shown before
            // updateProfile is called. The arguments go in the order phone, date of birth, city,
            // country, address, each trimmed.
            default:
                activity.progressDialog.setMessage("Updating profile...");
                activity.progressDialog.show();
                activity.updateProfile(activity.phoneEdit.getText().toString().trim(),
                        activity.dobEdit.getText().toString().trim(), activity.cityEdit.getText().toString().trim(),
                        activity.countryEdit.getText().toString().trim(), activity.addressEdit.getText().toString().trim());
                return;
        }
    }
}
