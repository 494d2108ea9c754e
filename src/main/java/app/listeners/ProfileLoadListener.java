/*
 * Drives the two-step load of the profile edit screen from Firestore. Mode 0 checks the result of
 * an earlier document read: if that document exists, it reads the user's document from the users
 * collection with a new mode 1 listener; otherwise it sends the user to verification and closes
 * this screen. Mode 1, and any other mode, fills the edit fields, loads the profile photo with
 * Glide and caches the displayed values through the activity's cacheProfile method.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.draleno.olinkwallet.ProfileEditActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.VerificationActivity;
import com.google.firebase.firestore.DocumentSnapshot;

public final class ProfileLoadListener implements OnCompleteListener {
    public final ProfileEditActivity activity;
    /**
     * 0 handles the first check; every other value handles the profile read.
     */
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
                // A failed task skips all the branches below and only shows the error toast at the
                // end of this case.
                if (task.isSuccessful()) {
                    DocumentSnapshot verificationSnapshot = (DocumentSnapshot) task.getResult();
                    // A null result and a document that does not exist are treated alike: both
                    // route to verification.
                    if (verificationSnapshot != null && verificationSnapshot.exists()) {
                        // Without a user id the second read cannot be addressed, so the screen
                        // stays as it is and shows a toast.
                        if (profileEditActivity.userId == null) {
                            Toast.makeText(profileEditActivity, "No user is logged in", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Chains the second step. The new listener carries mode 1, so its
                            // onComplete fills the form.
                            profileEditActivity.firestore.collection("users").document(profileEditActivity.userId).get().addOnCompleteListener(new ProfileLoadListener(profileEditActivity, 1));
                            return;
                        }
                    } else {
                        // The profile screen is finished after starting verification, so going
                        // back does not return to it.
                        profileEditActivity.startActivity(new Intent(profileEditActivity, VerificationActivity.class));
                        Toast.makeText(profileEditActivity, "Finish verification", Toast.LENGTH_SHORT).show();
                        profileEditActivity.finish();
                        return;
                    }
                }
                Toast.makeText(profileEditActivity, "Error checking user data.", Toast.LENGTH_SHORT).show();
                return;
            default:
                // A failed or empty second read returns silently. The fields and the progress bar
                // stay as they were.
                if (task.isSuccessful() && task.getResult() != null) {
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    String firstName = documentSnapshot.getString("firstName");
                    String lastName = documentSnapshot.getString("lastName");
                    ProfileEditActivity profileEditActivity2 = this.activity;
                    // Java string concatenation turns a missing name part into the text "null".
                    // For example, first name "Ada" with no last name shows "Ada null".
                    profileEditActivity2.nameText.setText(firstName + " " + lastName);
                    profileEditActivity2.emailText.setText(documentSnapshot.getString("email"));
                    profileEditActivity2.phoneEdit.setText(documentSnapshot.getString("phoneNumber"));
                    profileEditActivity2.dobEdit.setText(documentSnapshot.getString("dateOfBirth"));
                    profileEditActivity2.cityEdit.setText(documentSnapshot.getString("city"));
                    profileEditActivity2.countryEdit.setText(documentSnapshot.getString("country"));
                    profileEditActivity2.addressEdit.setText(documentSnapshot.getString("address"));
                    profileEditActivity2.profileImageUrl = documentSnapshot.getString("profileImageUrl");
                    // The placeholder drawable is shown while the image loads.
                    com.bumptech.glide.Glide.with(profileEditActivity2).load(profileEditActivity2.profileImageUrl).placeholder(R.drawable.profile_user_color)
                            .into(profileEditActivity2.profileImage);

                    // 8 is the value of View.GONE, so the progress bar is removed from the layout.
                    profileEditActivity2.progressBar.setVisibility(8);
                    // The values are read back from the views after being set, so the cache
                    // receives exactly what is displayed, including the combined name.
                    ProfileEditActivity.cacheProfile(profileEditActivity2, profileEditActivity2.nameText.getText().toString(), profileEditActivity2.emailText.getText().toString(), profileEditActivity2.phoneEdit.getText().toString(), profileEditActivity2.dobEdit.getText().toString(), profileEditActivity2.cityEdit.getText().toString(), profileEditActivity2.countryEdit.getText().toString(), profileEditActivity2.addressEdit.getText().toString(), profileEditActivity2.profileImageUrl);
                    return;
                }
                return;
        }
    }
}
