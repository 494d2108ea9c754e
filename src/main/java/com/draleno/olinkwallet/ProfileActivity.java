/*
 * Shows the signed-in user's profile and routes its clickable items to listener classes by integer
 * code. Profile data comes from the "ProfilePrefs" SharedPreferences cache when all nine keys are
 * present; otherwise it is read from the user's Firestore document through ProfileFetchListener.
 * Picking a new profile picture (request 1) passes a 5 MB size check and then opens a confirmation
 * dialog with a preview. The dialog's confirm button is handled by ProfileRegistrationListener.
 * selectedImageUri links onActivityResult, the dialog and onPostResume so that the cache reload
 * stays out of the way while a picture is being confirmed.
 */
package com.draleno.olinkwallet;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.ProfileRegistrationListener;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ProfileClickListener;
import app.listeners.ProfileImageLongClickListener;
import listeners.ProfileFetchListener;

import ui.WindowInsetsListener;

public class ProfileActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public TextView nameText, emailText, phoneText, dobText, cityText, countryText, addressText, verificationText, infoText, billingText, updateInfoText;

    public CircleImageView profileImage;
    public ImageView idImage;
    public ProgressBar progressBar;
    public FirebaseFirestore firestore;
    /**
     * Root reference of Firebase Storage, not a path under the user.
     */
    public StorageReference storage;
    public FirebaseAuth auth;
    public String userId;
    /**
     * Filled from the cache by loadCachedProfile and read in onCreate to decide whether the
     * add-picture button shows.
     */
    public String profileImageUrl;
    public String idImageUrl;

    /**
     * The same "ProfilePrefs" file is written by ProfileEditActivity.cacheProfile, which stores
     * eight of the nine keys hasCachedProfile needs but not idImageUrl.
     */
    public SharedPreferences prefs;
    public CardView phoneCard, emailCard, billingCard, addressCard;
    public ImageView addProfilePictureButton;
    public Uri selectedImageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profile);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(19));
        nameText = findViewById(R.id.profile_name);
        emailText = findViewById(R.id.profile_email);
        updateInfoText = findViewById(R.id.updateInformationTxt);
        phoneText = findViewById(R.id.edit_phone_number);
        dobText = findViewById(R.id.edit_date_of_birth);
        cityText = findViewById(R.id.edit_city);
        countryText = findViewById(R.id.edit_country);
        addressText = findViewById(R.id.edit_address);
        profileImage = findViewById(R.id.edit_profile_image);
        addProfilePictureButton = findViewById(R.id.addProfilePictureButton);
        idImage = findViewById(R.id.edit_id_image);
        progressBar = findViewById(R.id.progressBar);
        addressCard = findViewById(R.id.address_view);
        phoneCard = findViewById(R.id.phone_view);
        emailCard = findViewById(R.id.email_viwe);
        billingCard = findViewById(R.id.billing_view);
        infoText = findViewById(R.id.info_txt);
        billingText = findViewById(R.id.billing_txt);
        verificationText = findViewById(R.id.verification_txt);
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        prefs = getSharedPreferences("ProfilePrefs", MODE_PRIVATE);
        // Requires a signed-in user; getCurrentUser() is null otherwise and this line would throw.
        userId = auth.getCurrentUser().getUid();
        // With a complete cache the screen fills at once with no network read; otherwise the
        // progress bar shows until the Firestore fetch is handled.
        if (hasCachedProfile()) {
            loadCachedProfile();
        } else {
            String userId = auth.getCurrentUser().getUid();
            progressBar.setVisibility(View.VISIBLE);
            firestore.collection("users").document(userId).get().addOnCompleteListener(new ProfileFetchListener(this, 0));
        }
        // ProfileClickListener codes 0 to 4 tell apart the profile image, update, info, billing
        // and verification items.
        profileImage.setOnClickListener(new ProfileClickListener(this, 0));

        profileImage.setOnLongClickListener(new ProfileImageLongClickListener(this, 0));

        // Only the cached path sets profileImageUrl before this point, so on the fetch path the
        // field is still null here and the add-picture button is shown; a non-empty URL hides it.
        if (profileImageUrl != null && !profileImageUrl.isEmpty() && !profileImageUrl.equals("")) {
            if (profileImageUrl != null && !profileImageUrl.isEmpty() && !profileImageUrl.equals("")) {
                addProfilePictureButton.setVisibility(View.GONE);
            }
        } else {
            addProfilePictureButton.setVisibility(View.VISIBLE);
        }

        updateInfoText.setOnClickListener(new ProfileClickListener(this, 1));

        infoText.setOnClickListener(new ProfileClickListener(this, 2));

        billingText.setOnClickListener(new ProfileClickListener(this, 3));

        verificationText.setOnClickListener(new ProfileClickListener(this, 4));

    }

    /**
     * Reloads the cached profile on each resume so values cached while away are shown, but not
     * while a picked picture awaits confirmation.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();

        if (selectedImageUri == null && hasCachedProfile()) {
            loadCachedProfile();
        }
    }

    /**
     * Request code 1 is the profile picture pick, which needs RESULT_OK and a non-null Intent.
     */
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && reqCode == 1) {
            Uri imageUri = data.getData();
            // If the descriptor cannot be opened, the exception is only logged and the size stays
            // 0, so the size check below passes.
            long fileSize = 0;

            // Get file size
            try {
                ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(imageUri, "r");
                fileSize = descriptor.getStatSize();
                descriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 5 * 1024 * 1024 is 5,242,880 bytes. The test is strictly greater, so a file of
            // exactly 5,242,880 bytes is accepted and 5,242,881 is rejected.
            long MAX_IMAGE_SIZE = 5 * 1024 * 1024;
            if (fileSize > MAX_IMAGE_SIZE) {
                Toast.makeText(this, "Image size should be less than 5MB", Toast.LENGTH_SHORT).show();
                return;
            }
            // This is set only after the size check, and it stays set until the dialog closes,
            // which blocks the cache reload in onPostResume meanwhile.
            selectedImageUri = imageUri;

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                    this, R.style.TransparentDialog);
            View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_confirm_profile_picture, null);
            builder.setView(dialogView);

            // Find the layout and image view inside the inflated custom layout
            LinearLayout confirmProfilePictureLayout = dialogView.findViewById(R.id.confirmProfilePictureLayout);
            LinearLayout progressBarLayout = dialogView.findViewById(R.id.progressBarLayout);
            // The preview shows the local picked image through Glide before anything is uploaded.
            CircleImageView imagePreview = dialogView.findViewById(R.id.image_preview);
            Button confirmButton = dialogView.findViewById(R.id.confirmButton);

            // Use Glide to load the imageUri into the imagePreview (CircleImageView)
            Glide.with(this)
                    .load(selectedImageUri)
                    .into(imagePreview);

            builder.setView(dialogView);

            Dialog cancelOrLogout = builder.create();

            // The listener receives both layouts and the dialog (code 1), so confirming can swap
            // the buttons for the progress view and close the dialog itself.
            confirmButton.setOnClickListener(new ProfileRegistrationListener(this,
                    progressBarLayout, confirmProfilePictureLayout, cancelOrLogout, 1));

            // The dismiss listener fires on any close, whether confirmed, cancelled or dismissed,
            // so the pending URI is always cleared afterwards.
            cancelOrLogout.setOnDismissListener(dialog -> selectedImageUri = null);
            cancelOrLogout.show();
        }
    }

    /**
     * True only when all nine keys exist. contains() tests presence, so a key stored as an empty
     * string still counts.
     */
    public final boolean hasCachedProfile() {
        return prefs.contains("name") && prefs.contains("email") && prefs.contains("phoneNumber")
                && prefs.contains("dateOfBirth") && prefs.contains("city")
                && prefs.contains("country") && prefs.contains("address") && prefs.contains("idImageUrl") &&
                prefs.contains("profileImageUrl");
    }

    /**
     * Copies the cached values into the text views and image fields. The empty defaults apply only
     * to a missing key, which callers rule out with hasCachedProfile first.
     */
    public final void loadCachedProfile() {
        String name = prefs.getString("name", "");
        String email = prefs.getString("email", "");
        String phone = prefs.getString("phoneNumber", "");
        String dob = prefs.getString("dateOfBirth", "");
        String city = prefs.getString("city", "");
        String country = prefs.getString("country", "");
        String address = prefs.getString("address", "");
        String profileImageUrl = prefs.getString("profileImageUrl", "");
        String idImageUrl = prefs.getString("idImageUrl", "");

        nameText.setText(name);
        emailText.setText(email);
        phoneText.setText(phone);
        dobText.setText(dob);
        cityText.setText(city);
        countryText.setText(country);
        addressText.setText(address);

        // Stored in the fields so the add-picture check in onCreate sees the cached URL.
        this.profileImageUrl = profileImageUrl;
        this.idImageUrl = idImageUrl;
        RequestBuilder<?> requestBuilder = Glide.with(this)
                .load(this.profileImageUrl)
                .placeholder(R.drawable.profile_user_color);
        // DiskCacheStrategy.DATA keeps the original downloaded bytes on disk and the memory cache
        // stays enabled. The ID image below uses Glide's default caching.
        requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .into(profileImage);
        RequestBuilder<?> requestBuilder2 = Glide.with(this)
                .load(this.idImageUrl)
                .placeholder(R.drawable.profile_user_color);
        requestBuilder2
                .into(idImage);

    }
}
