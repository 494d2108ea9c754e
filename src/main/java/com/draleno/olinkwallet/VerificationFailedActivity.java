/*
 * Shows the screen for a user whose identity check was rejected, with the rejection reason and a
 * way to pick a new ID image. onCreate resolves the user id, then reads that user's Firestore
 * document to show name and email, keep the stored ID and selfie fields, and supply a reason when
 * the intent gave none. The upload box, submit and logout views each get a
 * VerificationFailedClickListener built with this activity and a code, so these public fields are
 * shared state between the screen and its listeners. launchCamera asks for camera permission when
 * needed and retries from onRequestPermissionsResult, while onActivityResult checks the size of a
 * camera or gallery image, shows it and enables submit.
 */
package com.draleno.olinkwallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.listeners.VerificationFailedClickListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

public class VerificationFailedActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public StorageReference storage;
    /**
     * Set by launchCamera before the camera starts and by the gallery branch of onActivityResult,
     * and cleared when a camera image is over the size limit.
     */
    public Uri selectedImageUri;
    public ImageView idPreviewImage;
    public TextView userNameView, userEmailView, rejectionReasonView;
    public View uploadBox, uploadPromptContainer, userInfoContainer;
    public Button submitButton, logoutButton;
    public String userId;
    public String rejectionReason;
    /**
     * These four hold the idFront, idBack, selfiePhoto and selfieVideo values of the user's
     * document; they stay empty until that read succeeds, and absent fields then become null.
     */
    public String firstField = "";
    public String secondField = "";
    public String thirdField = "";
    public String fourthField = "";
    public ProgressDialog progressDialog;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verification_failed);
        // EdgeToEdge lets the layout draw behind the system bars, so the root is padded by their
        // insets to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance().getReference();

        // An explicit user_id extra wins; the signed-in uid is used only when the extra is absent
        // and someone is signed in, so userId can still end up null.
        userId = getIntent().getStringExtra("user_id");
        if (userId == null && auth.getCurrentUser() != null) {
            // fallback: current logged in user
            userId = auth.getCurrentUser().getUid();
        }

        rejectionReason = getIntent().getStringExtra("rejection_reason");

        // Binding views
        rejectionReasonView = findViewById(R.id.rejectionReason);
        idPreviewImage = findViewById(R.id.ivIdPreview);
        uploadPromptContainer = findViewById(R.id.uploadPromptContainer);
        uploadBox = findViewById(R.id.uploadBox);
        submitButton = findViewById(R.id.btnSubmit);
        logoutButton = findViewById(R.id.btn_logout);
        userInfoContainer = findViewById(R.id.userInfoContainer);
        userNameView = findViewById(R.id.tvUserName);
        userEmailView = findViewById(R.id.tvUserEmail);

        progressDialog = new ProgressDialog(this);

        // A blank or whitespace-only extra is ignored here so the stored reason or the default
        // message can take its place later.
        if (rejectionReason != null && !rejectionReason.trim().isEmpty()) {
            rejectionReasonView.setText(rejectionReason);

        }
        if (userId != null) {
            // The read is asynchronous, so the name, email and fields are filled in only after
            // onCreate has returned.
            firestore.collection("users").document(userId).get()
                    .addOnSuccessListener(documentSnapshot -> {
                        userNameView.setText(documentSnapshot.getString("firstName") + " " + documentSnapshot.getString("lastName"));
                        userEmailView.setText(documentSnapshot.getString("email"));

                        firstField = documentSnapshot.getString("idFront");
                        secondField = documentSnapshot.getString("idBack");
                        thirdField = documentSnapshot.getString("selfiePhoto");
                        fourthField = documentSnapshot.getString("selfieVideo");


                        // The stored rejectedReason is used only when the intent had none; for
                        // example an extra of "" and a stored "Blurry photo" shows "Blurry photo",
                        // and both blank shows the default text.
                        if (rejectionReason == null || rejectionReason.trim().isEmpty()) {
                            rejectionReason = documentSnapshot.getString("rejectedReason");
                            rejectionReasonView.setText(
                                    rejectionReason != null && !rejectionReason.trim().isEmpty()
                                            ? rejectionReason
                                            : "Your identity verification details were rejected. Please re-upload.");
                        }


                    })
                    .addOnFailureListener(e -> {
                        // On a failed read a reason from the intent stays as it is; only a missing
                        // one is replaced by the default.
                        if (rejectionReason == null || rejectionReason.trim().isEmpty()) {
                            rejectionReason = "Your identity verification details were rejected. Please re-upload.";
                            rejectionReasonView.setText(rejectionReason);
                        }

                    });
        }else{
            // Without a user id no read is made, so the reason comes only from the intent or the
            // default.
            if (rejectionReason == null || rejectionReason.trim().isEmpty()) {
                rejectionReason = "Your identity verification details were rejected. Please re-upload.";
                rejectionReasonView.setText(rejectionReason);
            }
        }


        // Upload box click listener
        uploadBox.setOnClickListener(new VerificationFailedClickListener(this, 0));

        // Submit button click listener
        submitButton.setOnClickListener(new VerificationFailedClickListener(this, 1));

        //Logout button click listener
        logoutButton.setOnClickListener(new VerificationFailedClickListener(this, 2));


    }




    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1001 is the code launchCamera passes to requestPermissions; an empty grantResults, which
        // happens when the request is interrupted, counts as a denial.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera(); // call it again now that permission is granted
            } else {
                Toast.makeText(this, "Camera permission is required to take a photo.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Either requests the camera permission and waits for onRequestPermissionsResult, or starts
     * the capture at once with a file target.
     */
    public final void launchCamera() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1001);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The fixed name means each capture overwrites the last one, and onActivityResult
            // reopens this same path to measure the file.
            File photoFile = new File(getCacheDir(), "temp_photo_id.jpg");

            // getUriForFile throws IllegalArgumentException when no FileProvider with this
            // authority covers the cache directory.
            selectedImageUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    photoFile
            );

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
            // Request code 100 routes the result to the camera branch of onActivityResult.
            startActivityForResult(cameraIntent, 100);
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or pick changes nothing, so the preview and the submit button keep
        // their earlier state.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 100) { // Camera
                    File imageFile = new File(getCacheDir(), "temp_photo_id.jpg");

                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; a 12,000,000-byte photo is
                    // refused and its Uri dropped so it can't stay selected.
                    if (imageFile.length() > 10 * 1024 * 1024) {
                        Toast.makeText(this, "Image is too large. Please select a smaller image.", Toast.LENGTH_LONG).show();
                        selectedImageUri = null;
                        return;
                    }

                    // Decodes through the FileProvider Uri saved by launchCamera, which points at
                    // the same cache file just measured.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    idPreviewImage.setImageBitmap(bitmap);

                } else if (requestCode == 101 && data != null) { // Gallery
                    Uri pickedUri = data.getData();

                    // Check file size using ParcelFileDescriptor
                    ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(pickedUri, "r");
                    // When the provider returns no descriptor the size check is skipped;
                    // getStatSize returns -1 for an unknown size, which also passes.
                    if (fileDescriptor != null) {
                        long fileSize = fileDescriptor.getStatSize();
                        // Closed right away because only the size is needed; the bitmap is read
                        // through the resolver again.
                        fileDescriptor.close();

                        if (fileSize > 10 * 1024 * 1024) {
                            Toast.makeText(this, "Selected image is too large. Please choose a smaller image.", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // The selection is replaced only after the size check, so a refused gallery
                    // pick keeps any earlier image.
                    selectedImageUri = pickedUri;

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                    idPreviewImage.setImageBitmap(bitmap);
                }

                // Show the preview
                idPreviewImage.setVisibility(View.VISIBLE);
                uploadPromptContainer.setVisibility(View.GONE);
                submitButton.setEnabled(true);

            } catch (Exception e) {
                Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
