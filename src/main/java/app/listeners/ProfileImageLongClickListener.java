package app.listeners;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.draleno.olinkwallet.ProfileActivity;
import com.draleno.olinkwallet.R;

public final class ProfileImageLongClickListener implements View.OnLongClickListener {
    public final int mode;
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
                    c4.i dialogBuilder = new c4.i(view.getContext());
                    View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_profile_picture, null);
                    ((g.b_2) dialogBuilder.c).n = inflate;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.full_screen_image);
                    ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.b(profileActivity).c(profileActivity).n(profileActivity.profileImageUrl).l(R.drawable.profile_user_color)).A(imageView);
                    dialogBuilder.d().show();
                }
                return true;
            default:
                PinEntryEditText pinEntryEditText = (PinEntryEditText) this.target;
                pinEntryEditText.setSelection(pinEntryEditText.getText().length());
                return true;
        }
    }
}
