package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
                int defaultState = ProfileActivity.DEFAULT_STATE;
                profileActivity.getClass();
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                profileActivity.startActivityForResult(intent, 1);
                return;
            case 1:
                profileActivity.startActivity(new Intent(profileActivity, ProfileEditActivity.class));
                return;
            case 2:
                profileActivity.firstTab.setBackgroundColor(profileActivity.getResources().getColor(R.color.light_blue));
                profileActivity.firstTab.setTextColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.secondTab.setBackgroundColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.secondTab.setTextColor(profileActivity.getResources().getColor(R.color.color_primary));
                profileActivity.firstPanel.setVisibility(View.GONE);
                profileActivity.secondPanel.setVisibility(View.VISIBLE);
                profileActivity.thirdPanel.setVisibility(View.VISIBLE);
                profileActivity.fourthPanel.setVisibility(View.VISIBLE);
                return;
            case 3:
                profileActivity.secondTab.setBackgroundColor(profileActivity.getResources().getColor(R.color.light_blue));
                profileActivity.secondTab.setTextColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.firstTab.setBackgroundColor(profileActivity.getResources().getColor(R.color.white));
                profileActivity.firstTab.setTextColor(profileActivity.getResources().getColor(R.color.color_primary));
                profileActivity.firstPanel.setVisibility(View.VISIBLE);
                profileActivity.secondPanel.setVisibility(View.GONE);
                profileActivity.thirdPanel.setVisibility(View.GONE);
                profileActivity.fourthPanel.setVisibility(View.GONE);
                return;
            default:
                c4.i dialogBuilder = new c4.i(view.getContext());
                View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_profile_picture, null);
                ((g.b_2) dialogBuilder.c).n = inflate;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.full_screen_image);
                ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.b(profileActivity).c(profileActivity).n(profileActivity.fullScreenImageUrl).l(R.drawable.loading)).A(imageView);
                dialogBuilder.d().show();
                return;
        }
    }
}
