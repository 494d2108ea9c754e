/*
 * Drives the step-by-step crypto card deposit screen of DepositCardCryptoActivity, with mode
 * choosing the button behaviour. Mode 0 opens an image picker for the payment proof, and mode 1
 * submits the request. Modes 2 and 3 and any other value validate what the next step needs, then
 * move the step view to step 1, 2 or 3. The fields checked, amountInput, selectedBankSummary and
 * proofUri, are filled on the activity as the user works through the steps.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.google.android.material.snackbar.Snackbar;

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
                // The picked image returns to the activity's onActivityResult under request code
                // 100.
                this.activity.startActivityForResult(intent, 100);
                return;
            case 1:
                String amountText = this.activity.amountInput.getText().toString();
                if (amountText.isEmpty()) {
                    Snackbar.make(this.activity.contentView, "Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (this.activity.selectedBankSummary == null) {
                    Snackbar.make(this.activity.contentView, "Please select a Bank account", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (this.activity.proofUri == null) {
                    Snackbar.make(this.activity.contentView, "Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // With cancelable false, the back button cannot close the dialog, and nothing in
                // this method dismisses it.
                this.activity.progressDialog.setMessage("Submitting Deposit Request...");
                this.activity.progressDialog.setCancelable(false);
                this.activity.progressDialog.show();
                // getCurrentUser() is assumed non-null, so this path needs a signed-in user.
                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // document().getId() only generates a fresh id and writes nothing. That id names
                // the proof file deposit_proofs/<id> and is passed on to the upload listener.
                String depositId = this.activity.firestore.collection("deposits").document().getId();
                com.google.firebase.storage.StorageReference proofRef = this.activity.storage.getReference().child("deposit_proofs/" + depositId);
                com.google.firebase.storage.UploadTask uploadTask = proofRef.putFile(this.activity.proofUri);
                // The amount travels as the raw input text, not a parsed number.
                // ProofUploadSuccessListener mode 3 takes over once the file is stored.
                uploadTask.addOnSuccessListener(new ProofUploadSuccessListener(this.activity, proofRef, userId, depositId, amountText, 3));
                uploadTask.addOnFailureListener(new CardCryptoDepositFailureListener(this.activity, 0));
                return;
            case 2:
                // Steps are zero-based indices, and the guard keeps goToStep below getStepCount().
                // currentStep is set first because showStep is given that field.
                if (1 < this.activity.stepView.getStepCount()) {
                    this.activity.currentStep = 1;
                    this.activity.stepView.goToStep(1, true);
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
                // Empty text is rejected before amountOf runs; an amount below 10 blocks the move
                // to step 2.
                if (AmountTextWatcher.amountOf(this.activity.amountInput.getText()) < 10.0d) {
                    Toast.makeText(this.activity, "Minimum deposit is 10 USDT", 0).show();
                    return;
                }
                if (2 < this.activity.stepView.getStepCount()) {
                    this.activity.currentStep = 2;
                    this.activity.stepView.goToStep(2, true);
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
                    this.activity.stepView.goToStep(3, true);
                    this.activity.showStep(this.activity.currentStep);
                    return;
                } else {
                    Toast.makeText(this.activity, "Invalid step!", 0).show();
                    return;
                }
        }
    }
}
