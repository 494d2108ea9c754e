/*
 * Shows the signed-in user's referral screen. It reads the user's document from the Firestore
 * "referrals" collection and hands the result to a listener, together with the code, count and
 * rewards text views. The generate, copy and share buttons each get their own listener.
 * setGenerated is the one switch between the two layouts: before a code exists only the generate
 * button shows, and afterwards the code row with its copy and share buttons shows instead.
 */
package com.draleno.olinkwallet;


import app.listeners.ReferralReadListener;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.listeners.DetailsClickListener;
import app.listeners.ReferralShareClickListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import ui.WindowInsetsListener;

import com.google.firebase.auth.FirebaseUser;


public class ReferralActivity extends AppCompatActivity {
    public static int DEFAULT_FLAGS;
    public String referralCode;
    public FirebaseAuth firebaseAuth;
    public FirebaseFirestore firestore;
    public String userId;
    public boolean codeGenerated = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_referral);
        View rootView = findViewById(R.id.main);
        WindowInsetsListener listener = new WindowInsetsListener(21);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
        firebaseAuth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // UI
        TextView referralCountTextView = findViewById(R.id.tvReferralCount);
        TextView rewardsEarnedTextView = findViewById(R.id.tvRewardsEarned);
        TextView referralCodeTextView = findViewById(R.id.tvReferralCode);
        Button btnGenerateCode = findViewById(R.id.btnGenerateCode);
        ImageButton copyButton = findViewById(R.id.btnCopyCode);
        Button shareButton = findViewById(R.id.share_button);
        LinearLayout referralLayout = findViewById(R.id.referral_code_layout);


        FirebaseUser user = firebaseAuth.getCurrentUser();
        // The screen starts in the no-code state because the Firestore read below is asynchronous
        // and finishes later.
        setGenerated(false);
        if (user != null) {
            String uid = user.getUid();
            // Load the user's referral document
            firestore.collection("referrals").document(uid).get()
                    .addOnCompleteListener(new ReferralReadListener(this, referralCodeTextView,
                            referralCountTextView, rewardsEarnedTextView, 1));
        } else {
            // A signed-out user stays in the no-code state, with only the generate button visible.
            setGenerated(false);
        }

        // Generate referral code
        btnGenerateCode.setOnClickListener(new DetailsClickListener(this, user, referralCodeTextView, 0));


        // Copy referral code
        copyButton.setOnClickListener(new ReferralShareClickListener(this, 0));

        // Share referral code
        shareButton.setOnClickListener(new ReferralShareClickListener(this, 1));

    }
    /**
     * true hides the generate button and shows the code row, copy and share buttons; false does
     * the reverse. codeGenerated records which state was last applied. The views are looked up by
     * id on every call, so this only works after setContentView has run.
     */
    public final void setGenerated(boolean x){
        findViewById(R.id.btnGenerateCode).setVisibility((x)? View.GONE : View.VISIBLE);
        findViewById(R.id.share_button).setVisibility(x? View.VISIBLE : View.GONE);
        findViewById(R.id.btnCopyCode).setVisibility(x? View.VISIBLE : View.GONE);
        findViewById(R.id.referral_code_layout).setVisibility((!x)? View.GONE : View.VISIBLE);
        codeGenerated = x;
    }
}
