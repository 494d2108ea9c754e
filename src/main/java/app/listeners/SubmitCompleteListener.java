/*
 * Reacts to the end of a submit task in one of two modes chosen by kind. Kind 0 finishes a profile
 * edit: on success it caches the new profile through ProfileEditActivity and closes the screen.
 * Any other kind finishes registration: it marks all steps done in memory and in the StepViewPrefs
 * store, requests the messaging token, and sends a summary of the new user built from the
 * constructor values. Both modes dismiss the progress dialog before checking the outcome, so it
 * also closes on failure.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.camera.TaggedDelegate;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.draleno.olinkwallet.ProfileEditActivity;

/**
 * Handles completion of a profile or registration submit. With kind 0, target must be a
 * ProfileEditActivity. With any other kind, it must be a RegistrationFlow, or the cast throws
 * ClassCastException.
 */
public final class SubmitCompleteListener implements OnCompleteListener {
    /**
     * The user values are captured at construction and used as they are when the task completes;
     * only name and e-mail in kind 0 are read from the views at that moment.
     */
    public final Object target;
    public final String userId;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String email;
    public final int kind;
    public SubmitCompleteListener(Object target, String userId , String firstName , String lastName , String phone, String email, int kind) {
        this.kind = kind;
        this.target = target;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
    }


    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) target;
                profileEditActivity.progressDialog.dismiss();
                if (task.isSuccessful()) {
                    Toast.makeText(profileEditActivity, "Profile updated successfully", Toast.LENGTH_SHORT).show();

                    // Name and e-mail are read from the views; phone, birth date, city, country and
                    // address are the values ProfileEditActivity passed to the constructor.
                    // Obtain the new user information
                    String newName = profileEditActivity.nameText.getText().toString();
                    String newEmail = profileEditActivity.emailText.getText().toString();
                    String newAddress = this.email;
                    String newProfileImageUrl = profileEditActivity.profileImageUrl;

                    ProfileEditActivity.cacheProfile(profileEditActivity,
 newName, newEmail, this.userId, this.firstName, this.lastName, this.phone, newAddress, newProfileImageUrl);

                    // Finishing only on success leaves the screen open after a failure, with its
                    // entered values still in place.
                    profileEditActivity.finish();
                } else {
                    Toast.makeText(profileEditActivity, "Failed to update profile", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // The target is not used directly; its host field supplies the flow whose activity
                // is updated below.
                RegistrationFlow registrationFlow = ((RegistrationFlow) target).host;
                registrationFlow.activity.progressDialog.dismiss();

                if (task.isSuccessful()) {
                    registrationFlow.activity.allStepsCompleted = true;
                    SharedPreferences sharedPreferences = registrationFlow.activity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    // apply returns before the write reaches storage, so the allStepsCompleted
                    // field set above is the value in effect at once.
                    editor.putBoolean("AllStepsCompleted", true);
                    editor.apply();

                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                            new tokens.TokenCompleteListener(4, registrationFlow.activity, this.userId));
                    registrationFlow.activity.pendingValue = "✅ New User\n\n" +
                            "Name: " + this.firstName + " " + this.lastName + "\n"
                            + "Phone: " + this.phone + "\n"
                            + "Email: " + this.email;



                    View view = registrationFlow.activity.findViewById(android.R.id.content);
                    messaging.MessageSender.send(registrationFlow.activity.pendingValue, new TaggedDelegate(3, this ,view));
                } else {
                    Toast.makeText(registrationFlow.activity, "Failed to submit verification", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

    }


}
