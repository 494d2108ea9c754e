/*
 * Dispatches the profile screen's click actions by mode. Mode 0 opens the gallery to pick an
 * image, 1 opens ProfileEditActivity, 2 and 3 switch between an info tab and a billing tab, and
 * any other mode shows the ID image in a dialog. All state lives on ProfileActivity, whose views
 * and URLs this listener reads and changes directly.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.draleno.olinkwallet.ProfileActivity;
import com.draleno.olinkwallet.ProfileEditActivity;
import com.draleno.olinkwallet.R;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int mode) {
        this.mode = mode;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (this.mode) {
            case 0:
                int defaultState = ProfileActivity.DEFAULT_CODE;
                profileActivity.getClass();
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Request code 1 marks this pick when the result returns to the activity's
                // onActivityResult.
                profileActivity.startActivityForResult(intent, 1);
                return;
            case 1:
                profileActivity.startActivity(new Intent(profileActivity, ProfileEditActivity.class));
                return;
            case 2:
                // Modes 2 and 3 mirror each other. The chosen label gets a light blue background
                // with white text, and the other gets white with primary-colour text. The other
                // tab's cards are set to GONE, so they take no space.
                profileActivity.infoText.setBackgroundColor(profileActivity.getResources().getColor(R.color.light_blue));
                profileActivity.infoText.setTextColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.billingText.setBackgroundColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.billingText.setTextColor(profileActivity.getResources().getColor(R.color.color_primary));
                profileActivity.billingCard.setVisibility(View.GONE);
                profileActivity.phoneCard.setVisibility(View.VISIBLE);
                profileActivity.emailCard.setVisibility(View.VISIBLE);
                profileActivity.addressCard.setVisibility(View.VISIBLE);
                return;
            case 3:
                profileActivity.billingText.setBackgroundColor(profileActivity.getResources().getColor(R.color.light_blue));
                profileActivity.billingText.setTextColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.infoText.setBackgroundColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.infoText.setTextColor(profileActivity.getResources().getColor(R.color.color_primary));
                profileActivity.billingCard.setVisibility(View.VISIBLE);
                profileActivity.phoneCard.setVisibility(View.GONE);
                profileActivity.emailCard.setVisibility(View.GONE);
                profileActivity.addressCard.setVisibility(View.GONE);
                return;
            default:
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(view.getContext());
                // Inflated with no parent because setView attaches the layout to the dialog; the
                // same dialog_profile_picture layout serves the profile image long press.
                View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_profile_picture, null);
                dialogBuilder.setView(inflate);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.full_screen_image);
                // Glide shows the loading drawable while idImageUrl is fetched, and
                // Glide.with(profileActivity) ties the request to the activity's lifecycle.
                Glide.with(profileActivity).load(profileActivity.idImageUrl).placeholder(R.drawable.loading).into(imageView);
                dialogBuilder.create().show();

                return;
        }
    }
}
