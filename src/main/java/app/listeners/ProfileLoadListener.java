package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draleno.olinkwallet.ProfileEditActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.VerificationActivity;

/**
 * Two-step profile load. Mode 0 checks the first result and then chains a mode 1 listener, which
 * fills the edit form.
 */
public final class ProfileLoadListener implements OnCompleteListener {
    public final ProfileEditActivity activity;
    public final int mode;

    public ProfileLoadListener(ProfileEditActivity profileEditActivity, int i) {
        this.mode = i;
        this.activity = profileEditActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                ProfileEditActivity profileEditActivity = this.activity;
                if (task.isSuccessful()) {
                    x9.i verificationSnapshot = (x9.i) task.getResult();
                    // A null result or a() being false sends the user to VerificationActivity and
                    // closes this screen. Editing is reached only when this check passes.
                    if (verificationSnapshot != null && verificationSnapshot.a()) {
                        // A null userId stops here, so the users lookup never runs with a null
                        // document id.
                        if (profileEditActivity.userId == null) {
                            Toast.makeText(profileEditActivity, "No user is logged in", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            profileEditActivity.firestore.a("users").i(profileEditActivity.userId).c(1).addOnCompleteListener(new ProfileLoadListener(profileEditActivity, 1));
                            return;
                        }
                    } else {
                        profileEditActivity.startActivity(new Intent(profileEditActivity, VerificationActivity.class));
                        Toast.makeText(profileEditActivity, "Finish verification", Toast.LENGTH_SHORT).show();
                        profileEditActivity.finish();
                        return;
                    }
                }
                // Reached only when the first lookup failed. The screen stays open with no fields
                // filled.
                Toast.makeText(profileEditActivity, "Error checking user data.", Toast.LENGTH_SHORT).show();
                return;
            default:
                // On failure or a null result nothing is shown, and progressBar is left as it was.
                if (task.isSuccessful() && task.getResult() != null) {
                    x9.i documentSnapshot = (x9.i) task.getResult();
                    String firstName = documentSnapshot.e("firstName");
                    String lastName = documentSnapshot.e("lastName");
                    ProfileEditActivity profileEditActivity2 = this.activity;
                    // If either name is null, Java string concatenation puts the word "null" into
                    // the full name.
                    profileEditActivity2.fullNameText.setText(firstName + " " + lastName);
                    profileEditActivity2.emailText.setText(documentSnapshot.e("email"));
                    profileEditActivity2.phoneText.setText(documentSnapshot.e("phoneNumber"));
                    profileEditActivity2.dateOfBirthText.setText(documentSnapshot.e("dateOfBirth"));
                    profileEditActivity2.cityText.setText(documentSnapshot.e("city"));
                    profileEditActivity2.countryText.setText(documentSnapshot.e("country"));
                    profileEditActivity2.addressText.setText(documentSnapshot.e("address"));
                    profileEditActivity2.profileImageUrl = documentSnapshot.e("profileImageUrl");
                    ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.b(profileEditActivity2).c(profileEditActivity2).n(profileEditActivity2.profileImageUrl).l(R.drawable.profile_user_color))
                            .A(profileEditActivity2.profileImageView);
                    profileEditActivity2.progressBar.setVisibility(8);
                    // Reads the values back from the views after they are set, so the saved
                    // original matches exactly what is displayed. This call must stay after the
                    // setText calls.
                    ProfileEditActivity.saveOriginalProfile(profileEditActivity2, profileEditActivity2.fullNameText.getText().toString(), profileEditActivity2.emailText.getText().toString(), profileEditActivity2.phoneText.getText().toString(), profileEditActivity2.dateOfBirthText.getText().toString(), profileEditActivity2.cityText.getText().toString(), profileEditActivity2.countryText.getText().toString(), profileEditActivity2.addressText.getText().toString(), profileEditActivity2.profileImageUrl);
                    return;
                }
                return;
        }
    }
}
