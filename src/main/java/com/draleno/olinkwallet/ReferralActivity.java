package com.draleno.olinkwallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import listeners.GenerateCodeClickListener;
import app.listeners.ReferralShareClickListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import g.h;

import r1.b0_2;

import ui.InsetsListener;

import w8.l_2;

import x8.e;

public class ReferralActivity extends h {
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
        InsetsListener listener = new InsetsListener(21);
        b0_2.u(rootView, listener);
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


        l_2 user = firebaseAuth.f;
        setGenerated(false);
        if (user != null) {
            String uid = ((e) user).b.a;
            // Load the user's referral document
            firestore.a("referrals").i(uid).c(1)
                    .addOnCompleteListener(new com.google.firebase.storage.j_2(this, referralCodeTextView,
                            referralCountTextView, rewardsEarnedTextView, 1));
        } else {
            setGenerated(false);
        }

        // Generate referral code
        btnGenerateCode.setOnClickListener(new GenerateCodeClickListener(this, user, referralCodeTextView, 0));

        // Copy referral code
        copyButton.setOnClickListener(new ReferralShareClickListener(this, 0));

        // Share referral code
        shareButton.setOnClickListener(new ReferralShareClickListener(this, 1));

    }
    public final void setGenerated(boolean x){
        findViewById(R.id.btnGenerateCode).setVisibility((x)? View.GONE : View.VISIBLE);
        findViewById(R.id.share_button).setVisibility(x? View.VISIBLE : View.GONE);
        findViewById(R.id.btnCopyCode).setVisibility(x? View.VISIBLE : View.GONE);
        findViewById(R.id.referral_code_layout).setVisibility((!x)? View.GONE : View.VISIBLE);
        codeGenerated = x;
    }
}
