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

import c4.DialogBuilder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.k0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import g.h;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.listeners.DialogClickListener;
import app.listeners.LoginScreenClickListener;
import app.listeners.PermissionPositiveClickListener;

import login.LoginClickListener;

import profile.UserDocumentListener;

import r1.b0_2;

import signin.SignInCompleteListener;

import tokens.TokenCompleteListener;

import v5.a_2;
import v5.c_2;

import w8.l_2;
import w8.o_2;

import x8.e;

/**
 * Login screen offering Google sign-in and email/password sign-in. On Android 13+ it also asks for
 * notification permission.
 */
public class LoginActivity extends h {

    public ProgressBar progressBar;

    public FirebaseAuth firebaseAuth;
    public FirebaseFirestore firestore;
    public a_2 googleSignInClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);
        b0_2.u(findViewById(R.id.main), new InsetsListener(14));

        // Initialize Firebase Authentication
        firebaseAuth = FirebaseAuth.getInstance();

        // Initialize Firestore
        firestore = FirebaseFirestore.getInstance();

        //Login with google-account
        SignInButton googleSignInButton = findViewById(R.id.googleSignInButton);
        progressBar = findViewById(R.id.progressBar);

        // Configure sign-in to request an ID token for the web client, starting from the default options
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.W;
        new HashSet<>();
        new HashMap<>();
        k0_2.g(defaultOptions);
        // Scopes are copied into a new set so the shared default options are not changed.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.b);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.f;
        String serverClientId = defaultOptions.S;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.T;
        HashMap extensions = GoogleSignInOptions.i(defaultOptions.U);
        String logSessionId = defaultOptions.V;
        String webClientId = getString(R.string.default_web_client_id);
        k0_2.d(webClientId);
        // The options being copied must carry either no server client id or exactly the web client
        // id.
        k0_2.a("two different server client ids provided", serverClientId == null || serverClientId.equals(webClientId));
        scopes.add(GoogleSignInOptions.X);
        // When the a0 scope is present, the Z scope is dropped so the two are never requested
        // together.
        if (scopes.contains(GoogleSignInOptions.a0)) {
            Scope conflictingScope = GoogleSignInOptions.Z;
            if (scopes.contains(conflictingScope)) {
                scopes.remove(conflictingScope);
            }
        }
        // X was just added, so the scope set is never empty here and Y is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.Y);
        }
        // The web client id from resources becomes the server client id for these options.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = new a_2(this, q5.a_2.a, gso, new mb.b_2(8));


        // Set up sign-in button click listener
        findViewById(R.id.googleSignInButton).setOnClickListener(new LoginScreenClickListener(this,0));

        //***************************************Navigating to other views************************************************
        // Set up text logins
        LinearLayout textLogin = findViewById(R.id.buttonRegister);
        textLogin.setOnClickListener(new LoginScreenClickListener(this,1));

        // Request POST_NOTIFICATIONS permission for Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && g1.h.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                f1.c_2.a(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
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

        // Only results with request code 101 are handled here. Any other request code is ignored.
        if (requestCode == 101) {

            // Get the sign-in result from the returned intent
            Status failureStatus = Status.S;
            c_2 result;
            // No result data counts as a failure with the default status S.
            if (data == null) {
                result = new c_2(null, failureStatus);
            } else {
                Status statusExtra = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount accountExtra = data.getParcelableExtra("googleSignInAccount");
                // If the account is missing, the returned status is used when present, otherwise
                // S. If the account is present, the status is always e.
                if (accountExtra == null) {
                    result = new c_2(null, statusExtra != null ? statusExtra : failureStatus);
                } else {
                    result = new c_2(accountExtra, Status.e);
                }
            }

            Status status = result.a;
            GoogleSignInAccount signedInAccount = result.b;

            // The task succeeds only when the status reports success and an account exists. Any
            // other case makes getResult below throw.
            Task<GoogleSignInAccount> task = status.f() && signedInAccount != null ?
                    Tasks.forResult(signedInAccount)
                    :
                    Tasks.forException(k0_2.k(status));

            try {
                // This line will only proceed when the sign-in is successful
                GoogleSignInAccount account = task.getResult(ApiException.class);
                o_2 credential = new o_2(account.c, null);
                firebaseAuth.c(credential)
                        .addOnCompleteListener(this, new SignInCompleteListener(this,2));
            } catch (ApiException e) {
                Toast.makeText(this, "Authentication failed", Toast.LENGTH_SHORT).show();
                // The progress bar is hidden on failure so the screen can be used again.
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
            // An empty result array means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                Toast.makeText(this, "Notification permission granted.", Toast.LENGTH_SHORT).show();
            } else {
                // Permission denied
                boolean isPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                showNotificationPermissionDialog(isPermanentlyDenied);
            }
        }
    }

    public final void showNotificationPermissionDialog(boolean isPermanentlyDenied) {
        DialogBuilder builder = new DialogBuilder(this, R.style.TransparentDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_notification_permission_denied, null);

        g.b_2 dialogParams = (g.b_2) builder.c;
        dialogParams.n = dialogView;
        dialogParams.j = false;
        g.e dialog = builder.d();

        TextView negativeBtn = dialogView.findViewById(R.id.negativeButton);
        Button positiveBtn = dialogView.findViewById(R.id.positiveButton);
        TextView msgText = dialogView.findViewById(R.id.message);
        TextView descText = dialogView.findViewById(R.id.description);

        // The permanent-denial case replaces the message and hides the description. Otherwise the
        // layout's own texts stay.
        if (isPermanentlyDenied) {
            msgText.setText("You've permanently denied notification permissions. Please enable them in app settings to receive important security alerts.");
            descText.setVisibility(View.GONE); // hide the default description if not needed
        }

        dialogView.findViewById(R.id.btnClose).setOnClickListener(new DialogClickListener(dialog,0));
        negativeBtn.setOnClickListener(new DialogClickListener(dialog,1));

        // The positive button gets the same flag, so its action matches the message shown.
        positiveBtn.setOnClickListener(new PermissionPositiveClickListener(this,dialog,isPermanentlyDenied));

        dialog.show();
    }

    //**************************************End of notification handling**********************************************

    // Function to save user session after sign-in
    public static void saveUserSession(LoginActivity che,l_2 user) {
        // Get FCM token
        if(user!=null) {
            String userId = ((e) user).b.a;  // Get the user's Firebase UID
            FirebaseMessaging.getInstance().e().addOnCompleteListener(new TokenCompleteListener(1, che, userId));
        }
        if(user!=null) {
            String userId = ((e) user).b.a;  // Get the user's Firebase UID
            che.firestore.a("users")
                    .i(userId)
                    .c(1)
                    .addOnCompleteListener(new UserDocumentListener(1,userId,che));
        }
    }

}
