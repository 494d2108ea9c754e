/*
 * Walks the user through four verification steps: Profile, Face Scan, ID Scan and Verification.
 * currentStep and a StepView track the position, and showStep swaps which of four layouts is
 * visible. onCreate wires the views and gives clicks, text changes, spinner choices and step
 * clicks to listener objects built with this activity, and a saved preferences flag can jump
 * straight to the last step. The user document is read once at start and watched live between
 * onPostResume and onPause. The face step starts a camera preview through a shared provider future
 * once camera permission is granted. ID images come from the camera app writing to a cache file or
 * from a picker, and onActivityResult checks each against a 10 MB limit before previewing it.
 */
package com.draleno.olinkwallet;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.camera.lifecycle.d_2;
import androidx.camera.view.PreviewView;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import app.listeners.ListQuerySuccessListener;
import com.shuhart.stepview.StepView;

import app.concurrent.a_2;

import androidx.core.app.ActivityCompat;

import androidx.appcompat.app.AppCompatActivity;

import h9.t1_2;

import handlers.UserDocumentCompleteListener;

import camera.ProviderTransform;
import app.dispatch.TaskDispatcher;
import app.http.TaggedDelegate;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.CompositeCallback;
import app.listeners.VerificationClickListener;
import app.listeners.VerificationTextWatcher;
import app.listeners.VerificationActionListener;
import app.listeners.UserSnapshotListener;
import app.listeners.DateSetListener;
import app.listeners.SpinnerSelectionListener;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.firebase.firestore.ListenerRegistration;

import z.a0_2;
import z.r_2;

public class VerificationActivity extends AppCompatActivity {

    /**
     * Lowest step index; onBackPressed only steps back while currentStep is above it.
     */
    public static final int INITIAL_STEP = 0;
    public StepView stepView;
    /**
     * Index into the four labels set on stepView, from 0 (Profile) to 3 (Verification). Code here
     * moves stepView with goToStep and then calls showStep with the same value, so the two stay
     * matched.
     */
    public int currentStep = 0;
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    public String userId;
    public LinearLayout personalInfoLayout, faceScanLayout, idUploadLayout, verificationProgressLayout;
    public TextInputLayout firstNameLayout, lastNameLayout, phoneNumberLayout, addressLayout, dateOfBirthLayout;
    public EditText firstNameEditText, lastNameEditText, phoneNumberEditText, addressEditText, dateOfBirthEditText;
    /**
     * Read from the "StepViewPrefs" preferences in onCreate; true sends the screen straight to the
     * last step.
     */
    public boolean allStepsCompleted = false;

    /**
     * Normalizes a name: runs of whitespace collapse to one space, the ends are trimmed, and each
     * word gets an uppercase first letter with the rest lowercased, so "  jOHN   mcDONALD "
     * becomes "John Mcdonald". A blank input returns "", and a null input throws a
     * NullPointerException from replaceAll.
     */
    public static String toTitleCase(String input) {
        // Remove unwanted spaces
        input = input.replaceAll("\\s+", " ").trim();

        // Check if the string is empty after trimming
        if (input.isEmpty()) {
            return input;
        }

        // StringBuilder to build the result string
        StringBuilder titleCase = new StringBuilder();

        // Split the string into words
        String[] words = input.split(" ");

        for (int i = 0; i < words.length; i++) {
            // Append a space only between words
            if (i > 0) {
                titleCase.append(" ");
            }

            // Get the current word
            String word = words[i];

            // Ensure the word is not empty before processing
            if (word.length() > 0) {
                // Capitalize the first letter and append the rest of the word
                titleCase.append(Character.toUpperCase(word.charAt(0)));
                // A one-letter word is only uppercased, for example "a" becomes "A".
                if (word.length() > 1) {
                    // toLowerCase() without a locale argument uses the device's default locale.
                    titleCase.append(word.substring(1).toLowerCase());
                }
            }
        }

        return titleCase.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verification);
        // Pads the root view by the system bar insets, because edge-to-edge drawing places content
        // under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        firestore = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);
        // Assumes a signed-in user; a null getCurrentUser() would throw here.
        userId = auth.getCurrentUser().getUid();

        firstNameEditText = findViewById(R.id.first_name);
        lastNameEditText = findViewById(R.id.last_name);
        phoneNumberEditText = findViewById(R.id.phone_number);
        dateOfBirthEditText = findViewById(R.id.date_of_birth);
        addressEditText = findViewById(R.id.address);

        // Each watcher receives the field it is attached to, so one class serves both name fields.
        firstNameEditText.addTextChangedListener(new VerificationTextWatcher(this, firstNameEditText));
        lastNameEditText.addTextChangedListener(new VerificationTextWatcher(this, lastNameEditText));

        if (userId != null) {
            // One-time read of the user document; code 10 selects what the shared success listener
            // does with it.
            firestore.collection("users").document(userId).get().addOnSuccessListener(new ListQuerySuccessListener(this, 10));
        }

        nextButton = findViewById(R.id.next_button);
        idScanButton = findViewById(R.id.idScanButton);

        personalInfoLayout = findViewById(R.id.personal_info_layout);
        faceScanLayout = findViewById(R.id.face_scan_layout);
        idUploadLayout = findViewById(R.id.id_upload_layout);
        verificationProgressLayout = findViewById(R.id.verification_progress_layout);

        firstNameLayout = findViewById(R.id.firstNameLayout);
        lastNameLayout = findViewById(R.id.lastNameLayout);
        phoneNumberLayout = findViewById(R.id.phoneNumberLayout);
        dateOfBirthLayout = findViewById(R.id.dateOfBirthLayout);
        addressLayout = findViewById(R.id.addressLayout);

        cameraPreview = findViewById(R.id.textureView);
        resultImageView = findViewById(R.id.imageResult);

        // Retrieve the boolean from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
        allStepsCompleted = sharedPreferences.getBoolean("AllStepsCompleted", false);

        stepView = findViewById(R.id.step_view);
        stepView.setSteps(Arrays.asList("Profile", "Face Scan", "ID Scan", "Verification"));
        // Starts at step 0. When the saved flag is set, currentStep becomes getStepCount() - 1,
        // which is 3 for these four labels, and it is assigned before showStep so the last-step
        // check in case 3 passes.
        stepView.goToStep(currentStep, true);
        if (allStepsCompleted) {
            currentStep = stepView.getStepCount() - 1;
            stepView.goToStep(currentStep, true);
            // Without the flag no showStep call is made here, so the layouts' first visibility
            // comes from the XML.
            showStep(currentStep); // Show the final verification step
        }

        // Listen for step click
        stepView.setOnStepClickListener(new CompositeCallback(this, 0));

        getStartedButton = findViewById(R.id.btnGetStarted);

        // Listen for "Get Started" button click
        getStartedButton.setOnClickListener(new VerificationActionListener(this, 2));
        retakeFaceButton = findViewById(R.id.btnRetakeFace);
        confirmFaceButton = findViewById(R.id.btnConfirmFace);

        retakeFaceButton.setOnClickListener(new VerificationActionListener(this, 3));
        confirmFaceButton.setOnClickListener(new VerificationActionListener(this, 4));

        // Single background thread for camera work; shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor();

        retakeLayout = findViewById(R.id.retakeLayout);
        idPreviewImage = findViewById(R.id.ivIdPreview);
        uploadPromptLayout = findViewById(R.id.uploadPrompt);
        uploadControlsLayout = findViewById(R.id.uploadControls);
        scanningIdImageView = findViewById(R.id.scanningIdImageView);

        // Set click listeners
        findViewById(R.id.btnTakePhoto).setOnClickListener(new VerificationClickListener(this, 0));
        findViewById(R.id.tvTakePhoto).setOnClickListener(new VerificationClickListener(this, 1));
        findViewById(R.id.tvChooseExisting).setOnClickListener(new VerificationClickListener(this, 2));
        findViewById(R.id.btnRetake).setOnClickListener(new VerificationClickListener(this, 3));

        dateOfBirthEditText.setOnClickListener(new VerificationActionListener(this, 5));

        // Initialize spinners
        countrySpinner = findViewById(R.id.country_spinner);
        citySpinner = findViewById(R.id.city_spinner);

        // Set up the spinner adapter
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.countries_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapter);

        // Set up listeners for spinner item selection
        countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        citySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

        nextButton.setOnClickListener(new VerificationActionListener(this, 6));
        idScanButton.setOnClickListener(new VerificationActionListener(this, 7));

    }

    /**
     * Shows exactly one of the four step layouts for positions 0 to 3 and runs that step's side
     * effects; any other value only shows a toast. It does not change currentStep or stepView, so
     * callers must update those first.
     */
    public void showStep(int position) {
        switch (position) {
            case 0:
                personalInfoLayout.setVisibility(View.VISIBLE);
                faceScanLayout.setVisibility(View.GONE);
                idUploadLayout.setVisibility(View.GONE);
                verificationProgressLayout.setVisibility(View.GONE);
                break;
            case 1:
                personalInfoLayout.setVisibility(View.GONE);
                faceScanLayout.setVisibility(View.VISIBLE);
                idUploadLayout.setVisibility(View.GONE);
                verificationProgressLayout.setVisibility(View.GONE);

                // A non-null selectedImageUri means a face image is already held, so the camera is
                // stopped rather than restarted. Otherwise the permission is checked first; when
                // it is not granted, onRequestPermissionsResult starts the camera once the user
                // answers.
                if (selectedImageUri != null) {
                    stopCamera();
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
                } else {
                    startCamera();
                }
                break;
            case 2:
                personalInfoLayout.setVisibility(View.GONE);
                faceScanLayout.setVisibility(View.GONE);
                idUploadLayout.setVisibility(View.VISIBLE);
                verificationProgressLayout.setVisibility(View.GONE);
                break;
            case 3:
                // Relies on currentStep already being the last index; reaching case 3 with any
                // other currentStep only shows a toast.
                if (currentStep == stepView.getStepCount() - 1) {
                    personalInfoLayout.setVisibility(View.GONE);
                    faceScanLayout.setVisibility(View.GONE);
                    idUploadLayout.setVisibility(View.GONE);
                    verificationProgressLayout.setVisibility(View.VISIBLE);

                    // With no captured or picked ID image, the user document is fetched and
                    // handled by code 5; otherwise that image is shown in the scanning view.
                    if (captureImageUri == null) {
                        firestore.collection("users").document(userId).get()
                                .addOnCompleteListener(new UserDocumentCompleteListener(this, 5));
                    } else {
                        scanningIdImageView.setImageURI(captureImageUri);
                    }

                    // Hiding the step view removes step clicks as a way to move away from the
                    // final step.
                    stepView.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "You can only lock navigation after the last step!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // On the last step, back never moves to an earlier step; it only offers exit through a
        // snackbar action with code 0. Duration 0 is Snackbar.LENGTH_LONG.
        if (currentStep == stepView.getStepCount() - 1) { // Last step
            Snackbar dialog = Snackbar.make(findViewById(android.R.id.content),"Do you want to exit?",0);
            dialog.setAction("Yes", new VerificationActionListener(this, 0));
            dialog.show();
        } else if (currentStep > INITIAL_STEP) { // Go to the previous step
            // Pre-decrement, so stepView and showStep both get the new index; going from 2 to 1,
            // for example, reruns the face-scan camera logic.
            stepView.goToStep(--currentStep, true);
            showStep(currentStep);
        } else {
            // If on the first step, show a snackbar to exit
            Snackbar dialog = Snackbar.make(findViewById(android.R.id.content),"Please finish your verification to proceed",0);
            dialog.setAction("Exit", new VerificationActionListener(this, 1));
            dialog.show();
        }
    }

    /**
     * Builds a spinner-style DatePicker inside an AlertDialog. OK goes to a DateSetListener that
     * is given the picker itself, and Cancel has no listener, so it only dismisses the dialog.
     */
    public void showDatePickerDialog(View view) {
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new DatePicker
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCalendarViewShown(false); // Hide the calendar view
        datePicker.setSpinnersShown(true); // Show the spinners instead

        // Create the dialog holding the DatePicker
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.Base_Theme_AppCompat_Dialog);
        dialogBuilder.setView(datePicker);
        dialogBuilder.setTitle("Select Your Date of Birth");
        DateSetListener dateSetListener = new DateSetListener(this, datePicker, 1);
        dialogBuilder.setPositiveButton("OK", dateSetListener);
        dialogBuilder.setNegativeButton("Cancel", null);

        dialogBuilder.create().show();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Attach a real-time listener for user data
        com.google.firebase.auth.FirebaseUser currentUser = auth.getCurrentUser();
        if (currentUser != null) {
            // This local userId shadows the field but holds the same current uid.
            String userId = currentUser.getUid();
            if (userListener != null) {
                userListener.remove();
            }

            userListener = firestore.collection("users").document(userId).addSnapshotListener(new UserSnapshotListener(this, userId));
        } else {
            // No signed-in user: show a toast and close the screen.
            Toast.makeText(this, "Please log in first.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set to null after removal, so onPostResume and onDestroy do not remove it a second time.
        if (userListener != null) {
            userListener.remove();
            userListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the camera executor, detaches the user listener and stops the camera; each
        // step is skipped when its object was never set up.
        if (cameraExecutor != null) cameraExecutor.shutdown();
        if (userListener != null) userListener.remove();
        stopCamera();
    }

    /**
     * Uses a fixed cache file name, so each capture overwrites the previous photo. The
     * FileProvider authority is the package name plus ".fileprovider" and must match the provider
     * declared in the manifest. captureImageUri is set before launching so onActivityResult can
     * decode the photo from it.
     */
    public void launchCamera() {
        // Create intent to launch camera
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create a file to save the photo
        File photoFile = new File(getCacheDir(), "temp_photo_id.jpg");
        captureImageUri = FileProvider.getUriForFile(
                this,
                getPackageName() + ".fileprovider",
                photoFile
        );

        // Pass the URI where the image should be saved
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageUri);
        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request is handled here; an empty grantResults, as for a cancelled
        // request, counts as a denial and closes the screen.
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

    /**
     * Gets or creates the shared initialization future, derives the provider future from it, and
     * continues on the main thread once that future completes.
     */
    public void startCamera() {
        d_2 instance = d_2.g;
        ListenableFuture future;

        // The stored future is read and, when absent, created and stored inside one synchronized
        // block, so concurrent callers create at most one and later calls reuse it.
        synchronized (instance.a) {
            future = instance.b;

            if (future == null) {
                r_2 appContext = new r_2(this);

                // Initialization task that sets up CameraX for this context
                TaskDispatcher cache = new TaskDispatcher(1, instance, appContext);

                // Create the future once and store it on the provider
                future = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(cache);
                instance.b = future; // Store the future
            }
        }

        // Maps the initialization result to the camera provider
        androidx.camera.lifecycle.c_2 factory = new androidx.camera.lifecycle.c_2(this, 0);

        ProviderTransform input = new ProviderTransform(factory, 3);

        // Executor used to run the transformation
        a_2 executor = t1_2.e();

        // Derive the camera provider future from the initialization future
        e0.d_2 transformedFuture = e0.j_2.f(
                future,
                new TaggedDelegate(input, 11),
                executor);

        // Once the provider is ready, continue on the main thread
        transformedFuture.addListener(
                new j0.d_2(19,
                        this,
                        transformedFuture),
                androidx.core.content.ContextCompat.getMainExecutor(this));
    }

    public void stopCamera() {
        // Does nothing until cameraProvider has been set.
        if (cameraProvider != null) {
            cameraProvider.f();
        }
    }

    public Spinner countrySpinner, citySpinner;
    public ImageView idPreviewImage, resultImageView, scanningIdImageView;
    public LinearLayout uploadPromptLayout, uploadControlsLayout, retakeLayout;
    public Button nextButton, idScanButton, getStartedButton, retakeFaceButton, confirmFaceButton;
    public StorageReference storage;
    public ProgressDialog progressDialog;
    public ListenerRegistration userListener;
    /**
     * showStep's face step checks selectedImageUri. captureImageUri holds the ID image from
     * launchCamera or the picker, and the final step checks it.
     */
    public Uri selectedImageUri, captureImageUri;
    public ExecutorService cameraExecutor;
    public PreviewView cameraPreview;
    /**
     * These request codes tell apart the permission callback and the two activity results.
     */
    private static final int CAMERA_PERMISSION_CODE = 1001;
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int FILE_PICKER_REQUEST_CODE = 101;
    public String pendingValue, pendingFileName, pendingDocumentName;
    public String selectedCountry, selectedCity;
    public d_2 cameraProvider;
    public a0_2 cameraSelector;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving the preview unchanged.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == CAMERA_REQUEST_CODE) {
                    // Check file size/resolution
                    File imgFile = new File(getCacheDir(), "temp_photo_id.jpg");

                    // 10 * 1024 * 1024 = 10,485,760 bytes. The camera path measures the saved
                    // cache file and returns before any preview update when the file is larger.
                    if (imgFile.length() > 10 * 1024 * 1024) { // 10MB limit
                        Toast.makeText(this, "Image is too large. Please select a smaller image.", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Decodes the whole image into a Bitmap on the main thread.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), captureImageUri);

                    idPreviewImage.setImageBitmap(photo);

                } else if (requestCode == FILE_PICKER_REQUEST_CODE && data != null) {
                    Uri selectedImageUri = data.getData();
                    // The picked URI also becomes captureImageUri, so the final step shows this
                    // image.
                    captureImageUri = selectedImageUri;

                    // Check file size for picked images too
                    ParcelFileDescriptor pfd = getContentResolver()
                            .openFileDescriptor(selectedImageUri, "r");
                    // openFileDescriptor may return null, which skips the size check;
                    // getStatSize() returns -1 when the size is unknown, which also passes.
                    if (pfd != null) {
                        long fileSize = pfd.getStatSize();
                        pfd.close();

                        if (fileSize > 10 * 1024 * 1024) {
                            Toast.makeText(this,
                                    "Selected image is too large. Please choose a smaller image.",
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), selectedImageUri);
                    idPreviewImage.setImageBitmap(bitmap);

                }

                // Update UI
                idPreviewImage.setVisibility(View.VISIBLE);
                uploadPromptLayout.setVisibility(View.GONE);
                uploadControlsLayout.setVisibility(View.VISIBLE);
                confirmFaceButton.setEnabled(true); // Enable confirm button

            } catch (Exception e) {
                // Any failure while opening or decoding the image ends here with a toast, and the
                // preview and controls stay as they were.
                Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
