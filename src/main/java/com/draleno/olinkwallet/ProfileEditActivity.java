/*
 * Lets the signed-in user edit phone, date of birth, city, country, address and profile picture.
 * onCreate fills the form from the shared "ProfilePrefs" cache when its eight profile keys exist;
 * otherwise it reads the user's Firestore document through ProfileLoadListener.
 * ProfileEditClickListener handles the picture, date and update controls by codes 0 to 2. A picked
 * image passes a 5 MB size check and is previewed. showDatePickerDialog hands the chosen date to
 * DateSetListener. updateProfile writes the edited fields to the user's document and passes the
 * same values to SubmitCompleteListener. cacheProfile is a static helper that writes the values
 * back to the local cache.
 */
package com.draleno.olinkwallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;


import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import listeners.ProfileEditClickListener;
import app.listeners.DateSetListener;
import app.listeners.ProfileLoadListener;
import app.listeners.SubmitCompleteListener;


import ui.WindowInsetsListener;

public class ProfileEditActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public TextView nameText, emailText;
    public EditText phoneEdit, dobEdit, cityEdit, countryEdit, addressEdit;
    public CircleImageView profileImage;
    public Button updateButton;
    public ProgressBar progressBar;
    /**
     * Set only after a picked image passes the size check; in this class it drives only the
     * preview.
     */
    public Uri selectedImageUri;

    public FirebaseFirestore firestore;
    public StorageReference storage;
    public FirebaseAuth auth;
    public String userId;
    /**
     * Taken from the cache in onCreate and sent unchanged by updateProfile; picking a new image
     * here does not change it.
     */
    public String profileImageUrl;

    public ProgressDialog progressDialog;
    public SharedPreferences prefs;

    // Stores the profile fields in the local preferences cache
    public static void cacheProfile(ProfileEditActivity activity, String name, String email, String phoneNumber,
            String dob, String city, String country, String address, String profileImageUrl) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("name", name);
        editor.putString("email", email);
        editor.putString("phoneNumber", phoneNumber);
        editor.putString("dateOfBirth", dob);
        editor.putString("city", city);
        editor.putString("country", country);
        editor.putString("address", address);
        editor.putString("profileImageUrl", profileImageUrl);
        editor.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile_edit);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(20));
        nameText = findViewById(R.id.profile_name);
        emailText = findViewById(R.id.profile_email);
        phoneEdit = findViewById(R.id.edit_phone_number);
        dobEdit = findViewById(R.id.edit_date_of_birth);
        cityEdit = findViewById(R.id.edit_city);
        countryEdit = findViewById(R.id.edit_country);
        addressEdit = findViewById(R.id.edit_address);
        profileImage = findViewById(R.id.edit_profile_image);
        updateButton = findViewById(R.id.update_button);
        progressBar = findViewById(R.id.progressBar);
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);

        prefs = getSharedPreferences("ProfilePrefs", MODE_PRIVATE);

        // Use the cached profile if complete, otherwise fetch it from Firestore
        userId = auth.getCurrentUser().getUid();
        // Needs eight keys, one fewer than ProfileActivity requires: idImageUrl is not checked
        // here because this screen shows no ID image.
        if (prefs.contains("name") && prefs.contains("email") &&
                prefs.contains("phoneNumber") && prefs.contains("dateOfBirth") &&
                prefs.contains("city") && prefs.contains("country") && prefs.contains("address") &&
                prefs.contains("profileImageUrl")) {

            // Retrieve and display cached values
            String name = prefs.getString("name", "");
            String email = prefs.getString("email", "");
            String phone = prefs.getString("phoneNumber", "");
            String dob = prefs.getString("dateOfBirth", "");
            String city = prefs.getString("city", "");
            String country = prefs.getString("country", "");
            String address = prefs.getString("address", "");
            String profileImageUrl = prefs.getString("profileImageUrl", "");

            nameText.setText(name);
            emailText.setText(email);
            phoneEdit.setText(phone);
            dobEdit.setText(dob);
            cityEdit.setText(city);
            countryEdit.setText(country);
            addressEdit.setText(address);

            this.profileImageUrl = profileImageUrl;
            RequestBuilder<?> requestBuilder = Glide.with(this)
                    .load(this.profileImageUrl)
                    .placeholder(R.drawable.profile_user_color);
            requestBuilder
                    .into(profileImage);
        } else {
            userId = auth.getCurrentUser().getUid();
            progressBar.setVisibility(View.VISIBLE);
            // ProfileLoadListener with code 0 handles the fetched document while the progress bar
            // is visible.
            firestore.collection("users").document(userId).get().addOnCompleteListener(new ProfileLoadListener(this, 0));
        }

        // Codes: 0 picks a picture, 1 opens the date picker, 2 submits the update.
        profileImage.setOnClickListener(new ProfileEditClickListener(this, 0));
        dobEdit.setOnClickListener(new ProfileEditClickListener(this, 1));
        updateButton.setOnClickListener(new ProfileEditClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Request code 1 is the picture pick; the check needs RESULT_OK and non-null data.
        if (resultCode == RESULT_OK && data != null && reqCode == 1) {
            Uri imageUri = data.getData();
            long fileSize = 0;

            // Get file size
            try {
                ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(imageUri, "r");
                // If opening the file fails, the size stays 0 and the image passes the limit
                // below.
                fileSize = descriptor.getStatSize();
                descriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same limit as ProfileActivity: a file over 5,242,880 bytes is rejected with a toast
            // and the earlier selection is kept.
            long MAX_IMAGE_SIZE = 5 * 1024 * 1024;
            if (fileSize > MAX_IMAGE_SIZE) {
                Toast.makeText(this, "Image size should be less than 5MB", Toast.LENGTH_SHORT).show();
                return;
            }
            selectedImageUri = imageUri;
            RequestBuilder<?> requestBuilder = Glide.with(this)
                    .load(selectedImageUri)
                    .placeholder(R.drawable.profile_user_color);
            requestBuilder
                    .into(profileImage);
        }
    }


    /**
     * Shows a spinner-only DatePicker in a dialog. OK passes the picker to DateSetListener with
     * code 0, and Cancel has no listener, so it only closes the dialog.
     */
    public void showDatePickerDialog(View view) {
        // Get current date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a DatePicker with spinners
        DatePicker datePicker = new DatePicker(this);
        // Hides the calendar grid so that only the spinners appear.
        datePicker.setCalendarViewShown(false); // Disable calendar view
        datePicker.setSpinnersShown(true);

        MaterialAlertDialogBuilder builder = new
                MaterialAlertDialogBuilder(this, R.style.Base_Theme_AppCompat_Dialog);

        builder.setView(datePicker);
        builder.setTitle("Select Your Date of Birth");

        DateSetListener dateSetListener = new DateSetListener(this,
                datePicker, 0);
        builder.setPositiveButton("OK", dateSetListener);

        builder.setNegativeButton("Cancel", null);
        builder.create().show();

    }


    /**
     * Builds a map of six fields, including the current profileImageUrl (which may be null), and
     * applies it with Firestore update. update fails if the user document does not exist.
     * SubmitCompleteListener with code 0 receives the five edited values, but not the URL, when
     * the write completes.
     */
    public final void updateProfile(String phoneNumber, String dob, String city, String country, String address) {
        Map<String, Object> profileData = new HashMap<>();
        profileData.put("phoneNumber", phoneNumber);
        profileData.put("dateOfBirth", dob);
        profileData.put("city", city);
        profileData.put("country", country);
        profileData.put("address", address);
        profileData.put("profileImageUrl", profileImageUrl);


        // The write targets users/{userId}, the uid read in onCreate.
        DocumentReference userDocument = firestore.collection("users").document(userId);
        userDocument.update(userDocument.firestore.userDataReader.parseUpdateMap(profileData))
                .addOnCompleteListener(new SubmitCompleteListener(this, phoneNumber,
                        dob, city, country, address, 0));
    }
}
