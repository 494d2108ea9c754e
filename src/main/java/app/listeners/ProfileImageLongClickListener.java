/*
 * Handles long presses for two unrelated targets, chosen by mode. Mode 0 shows a ProfileActivity's
 * profile photo full-size in a dialog, or a toast when there is none. Any other mode moves a
 * PinEntryEditText's cursor to the end of its text.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draleno.olinkwallet.ProfileActivity;
import com.draleno.olinkwallet.R;

public final class ProfileImageLongClickListener implements View.OnLongClickListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it. Mode 0 must be
     * paired with a ProfileActivity and other modes with a PinEntryEditText, or the cast throws
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public ProfileImageLongClickListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                String imageUrl = profileActivity.profileImageUrl;
                if (imageUrl == null || imageUrl.isEmpty() || profileActivity.profileImageUrl.equals("")) {
                    Toast.makeText(profileActivity, "No image found", 0).show();
                } else {
                    String currentUrl = profileActivity.profileImageUrl;
                    if (currentUrl == null || currentUrl.isEmpty() || profileActivity.profileImageUrl.equals("")) {
                        return false;
                    }
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(view.getContext());
                    View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_profile_picture, null);
                    dialogBuilder.setView(inflate);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.full_screen_image);
                    Glide.with(profileActivity).load(profileActivity.profileImageUrl).placeholder(R.drawable.profile_user_color).into(imageView);
                    dialogBuilder.create().show();

                }
                // Returning true consumes the long press on both the toast path and the dialog
                // path.
                return true;
            default:
                PinEntryEditText pinEntryEditText = (PinEntryEditText) this.target;
                pinEntryEditText.setSelection(pinEntryEditText.getText().length());
                // The cursor sits after the last character, so typing continues after the existing
                // digits, and true consumes the long press.
                return true;
        }
    }
}
