package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import u7.h;

public final class DepositStepClickListener implements View.OnClickListener {
    public final int mode;
    public final DepositCardCryptoActivity activity;

    public DepositStepClickListener(DepositCardCryptoActivity depositCardCryptoActivity, int mode) {
        this.mode = mode;
        this.activity = depositCardCryptoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int initialStep = DepositCardCryptoActivity.INITIAL_STEP;
                this.activity.getClass();
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                this.activity.startActivityForResult(intent, 100);
                return;
            case 1:
                String amountText = this.activity.amountInput.getText().toString();
                if (amountText.isEmpty()) {
                    h.f(this.activity.contentView, "Please enter deposit amount", 0).h();
                    return;
                }
                if (this.activity.selectedBankSummary == null) {
                    h.f(this.activity.contentView, "Please select a Bank account", 0).h();
                    return;
                }
                if (this.activity.proofUri == null) {
                    h.f(this.activity.contentView, "Please upload payment proof (screenshot)", 0).h();
                    return;
                }
                this.activity.progressDialog.setMessage("Submitting Deposit Request...");
                this.activity.progressDialog.setCancelable(false);
                this.activity.progressDialog.show();
                String userId = ((x8.e) FirebaseAuth.getInstance().f).b.a;
                String depositId = this.activity.firestore.a("deposits").h().d();
                com.google.firebase.storage.e proofRef = this.activity.storage.c().a("deposit_proofs/" + depositId);
                com.google.firebase.storage.m_2 uploadTask = proofRef.d(this.activity.proofUri);
                uploadTask.b.a(null, null, new UploadSuccessListener2(this.activity, proofRef, userId, depositId, amountText, 3));
                uploadTask.b(new DepositFailureListener2(this.activity, 0));
                return;
            case 2:
                if (1 < this.activity.stepView.getStepCount()) {
                    this.activity.currentStep = 1;
                    this.activity.stepView.e(1, true);
                    this.activity.showStep(this.activity.currentStep);
                    return;
                }
                Toast.makeText(this.activity, "Invalid step!", 0).show();
                return;
            case 3:
                if (this.activity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(this.activity, "Please enter deposit amount", 0).show();
                    return;
                }
                if (Double.parseDouble(this.activity.amountInput.getText().toString().replaceAll("[^\\d.]", "")) < 10.0d) {
                    Toast.makeText(this.activity, "Minimum deposit is 10 USDT", 0).show();
                    return;
                }
                if (2 < this.activity.stepView.getStepCount()) {
                    this.activity.currentStep = 2;
                    this.activity.stepView.e(2, true);
                    this.activity.showStep(this.activity.currentStep);
                    return;
                }
                Toast.makeText(this.activity, "Invalid step!", 0).show();
                return;
            default:
                if (this.activity.selectedBankSummary == null) {
                    Toast.makeText(this.activity, "Please choose a Bank account", 0).show();
                    return;
                }
                if (this.activity.proofUri == null) {
                    Toast.makeText(this.activity, "Please upload payment proof (screenshot)", 0).show();
                    return;
                } else if (3 < this.activity.stepView.getStepCount()) {
                    this.activity.currentStep = 3;
                    this.activity.stepView.e(3, true);
                    this.activity.showStep(this.activity.currentStep);
                    return;
                } else {
                    Toast.makeText(this.activity, "Invalid step!", 0).show();
                    return;
                }
        }
    }
}
