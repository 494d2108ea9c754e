/*
 * Signs the user in, either with a Google account exchanged for a Firebase credential or through
 * the email/password form, and asks for notification permission on Android 13 and later. onCreate
 * builds a Google client that requests an ID token for the app's web client ID plus the email
 * address. The Google button and the register link go to LoginScreenClickListener (0 and 1), and
 * the login button goes to LoginClickListener with both text fields. The Google result arrives in
 * onActivityResult under request code 101, which starts a Firebase sign-in and passes its outcome
 * to SignInCompleteListener. A denied permission leads to showNotificationPermissionDialog.
 * saveUserSession takes this activity and a signed-in user, then starts fetching the messaging
 * token and reading the user's Firestore document.
 */
package com.draleno.olinkwallet;

import android.Manifest;
import android.accounts.Account;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import ui.WindowInsetsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.listeners.DialogClickListener;
import app.listeners.LoginScreenClickListener;
import app.listeners.PermissionPositiveClickListener;

import login.LoginClickListener;

import profile.UserDocumentListener;

import signin.SignInCompleteListener;

import tokens.TokenCompleteListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;


public class LoginActivity extends AppCompatActivity {

    public ProgressBar progressBar;

    public FirebaseAuth firebaseAuth;
    public FirebaseFirestore firestore;
    public GoogleSignInClient googleSignInClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsListener(14));

        // Initialize Firebase Authentication
        firebaseAuth = FirebaseAuth.getInstance();

        // Initialize Firestore
        firestore = FirebaseFirestore.getInstance();

        //Login with google-account
        SignInButton googleSignInButton = findViewById(R.id.googleSignInButton);
        progressBar = findViewById(R.id.progressBar);

        // Configure sign-in to request an ID token for the web client, starting from the default options
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        String webClientId = getString(R.string.default_web_client_id);
        // requestIdToken is what makes account.getIdToken() in onActivityResult return a token
        // tied to the web client ID; the credential exchange depends on it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(defaultOptions).requestIdToken(webClientId)
                .requestEmail().build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);


        // Set up sign-in button click listener
        findViewById(R.id.googleSignInButton).setOnClickListener(new LoginScreenClickListener(this,0));

        //***************************************Navigating to other views************************************************
        // Set up text logins
        LinearLayout textLogin = findViewById(R.id.buttonRegister);
        textLogin.setOnClickListener(new LoginScreenClickListener(this,1));

        // Request POST_NOTIFICATIONS permission for Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request code 1001 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
            }
        }

        // Login with email & password
        EditText emailEditText = findViewById(R.id.emailEditText);
        EditText passwordEditText = findViewById(R.id.passwordEditText);
        Button buttonLogin = findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(new LoginClickListener(this, emailEditText, passwordEditText,1));
    }

    /**
     * After performing google sign-in, handles the result and
     * signs in with the obtained credential on success.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code are only passed to super.
        if (requestCode == 101) {

            // Get the sign-in result from the returned intent
            Status failureStatus = Status.RESULT_INTERNAL_ERROR;
            GoogleSignInResult result;
            // A null Intent becomes a failure with RESULT_INTERNAL_ERROR, so it ends in the catch
            // block below.
            if (data == null) {
                result = new GoogleSignInResult(null, failureStatus);
            } else {
                Status statusExtra = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount accountExtra = data.getParcelableExtra("googleSignInAccount");
                // If the account is missing, the returned status is used when present, otherwise
                // RESULT_INTERNAL_ERROR. If the account is present, the status is always RESULT_SUCCESS.
                if (accountExtra == null) {
                    result = new GoogleSignInResult(null, statusExtra != null ? statusExtra : failureStatus);
                } else {
                    result = new GoogleSignInResult(accountExtra, Status.RESULT_SUCCESS);
                }
            }

            Status status = result.getStatus();
            GoogleSignInAccount signedInAccount = result.getSignInAccount();

            // Wraps the result so that getResult either returns the account or throws an
            // ApiException built from the status. A success status with no account also counts as
            // failure.
            Task<GoogleSignInAccount> task = status.isSuccess() && signedInAccount != null ?
                    Tasks.forResult(signedInAccount)
                    :
                    Tasks.forException(ApiExceptionUtil.fromStatus(status));

            try {
                // This line will only proceed when the sign-in is successful
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Only the Google ID token is used; the access-token argument is null.
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                // Passing the activity scopes the listener to it, so the Tasks API drops the
                // callback once the activity stops.
                firebaseAuth.signInWithCredential(credential)
                        .addOnCompleteListener(this, new SignInCompleteListener(this,2));
            } catch (ApiException e) {
                Toast.makeText(this, "Authentication failed", Toast.LENGTH_SHORT).show();
                // Hiding the progress bar leaves the screen usable for another attempt after a
                // failure.
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles response to POST_NOTIFICATIONS permission request
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check for permission request response
        if (requestCode == 1001) {
            // An empty grantResults array, which occurs when the request is interrupted, is
            // handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Toast.makeText(this, "Notification permission granted.", Toast.LENGTH_SHORT).show();
            } else {
                // Permission denied
                boolean isPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                // shouldShowRequestPermissionRationale returns false after a denial when the
                // system will no longer prompt, and that is read as a permanent denial. The dialog
                // text depends on this flag.
                showNotificationPermissionDialog(isPermanentlyDenied);
            }
        }
    }

    /**
     * Builds a custom, non-cancelable dialog from dialog_notification_permission_denied with the
     * transparent style. The close and negative buttons both use DialogClickListener on the dialog
     * (0 and 1). The positive button gets PermissionPositiveClickListener with the
     * permanent-denial flag, so it can act differently in each case.
     */
    public final void showNotificationPermissionDialog(boolean isPermanentlyDenied) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.TransparentDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_notification_permission_denied, null);

        builder.setView(dialogView);
        // Back presses and outside taps do not dismiss it, which leaves its buttons as the way
        // out.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();


        TextView negativeBtn = dialogView.findViewById(R.id.negativeButton);
        Button positiveBtn = dialogView.findViewById(R.id.positiveButton);
        TextView msgText = dialogView.findViewById(R.id.message);
        TextView descText = dialogView.findViewById(R.id.description);

        // When the denial is not permanent, the layout's own message and description are kept.
        if (isPermanentlyDenied) {
            msgText.setText("You've permanently denied notification permissions. Please enable them in app settings to receive important security alerts.");
            descText.setVisibility(View.GONE); // hide the default description if not needed
        }

        dialogView.findViewById(R.id.btnClose).setOnClickListener(new DialogClickListener(dialog,0));
        negativeBtn.setOnClickListener(new DialogClickListener(dialog,1));

        positiveBtn.setOnClickListener(new PermissionPositiveClickListener(this,dialog,isPermanentlyDenied));

        dialog.show();
    }

    //**************************************End of notification handling**********************************************

    // Function to save user session after sign-in
    public static void saveUserSession(LoginActivity che,FirebaseUser user) {
        // Get FCM token
        if(user!=null) {
            // The token request and the user-document read below are independent asynchronous
            // calls. Neither waits for the other, so their listeners may run in either order.
            String userId = user.getUid();  // Get the user's Firebase UID
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(1, che, userId));
        }
        if(user!=null) {
            String userId = user.getUid();  // Get the user's Firebase UID
            // Reads users/{uid}, and UserDocumentListener receives the result with the uid and
            // activity whether or not the document exists.
            che.firestore.collection("users")
                    .document(userId)
                    .get()
                    .addOnCompleteListener(new UserDocumentListener(1,userId,che));
        }
    }

}
