/*
 * Handles the clicks of DepositCardBirrActivity's deposit flow, with mode choosing the action.
 * Mode 0 opens an image picker for the payment proof; modes 2, 3 and any other value check the
 * inputs of the current step and move the step view to step 1, 2 or 3; mode 1 checks amount, bank
 * and proof again, then uploads the proof to Firebase Storage and hands the outcome to
 * ProofUploadSuccessListener or DepositFailureListener. The activity's amountInput,
 * selectedBankSummary, proofUri, currentStep and progressDialog are the state shared with those
 * listeners.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.UploadTask;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.google.android.material.snackbar.Snackbar;

public final class DepositClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs.
     */
    public final int mode;
    public final DepositCardBirrActivity activity;

    public DepositClickListener(DepositCardBirrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = DepositCardBirrActivity.INITIAL_STEP;
                activity.getClass();
                // The picked image comes back to the activity through onActivityResult with
                // request code 100.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 100);
                return;
            case 1:
                String amount = activity.amountInput.getText().toString();
                // Checks run in the order amount, bank, proof, so the user sees only the first
                // missing item.
                if (amount.isEmpty()) {
                    Snackbar.make(activity.contentView, "Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (activity.selectedBankSummary == null) {
                    Snackbar.make(activity.contentView, "Please select a Bank account", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (activity.proofUri == null) {
                    Snackbar.make(activity.contentView, "Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // The dialog is made non-cancelable, so it stays until a listener dismisses it;
                // DepositFailureListener mode 2 does so on upload failure.
                activity.progressDialog.setMessage("Submitting Deposit Request...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // Requires a signed-in user; a null getCurrentUser() would throw here.
                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // document().getId() only generates a new id without writing a document; the same
                // id names the proof file and is passed to the upload success listener.
                String depositId = activity.firestore.collection("deposits").document().getId();
                com.google.firebase.storage.StorageReference proofRef = activity.storage.getReference().child("deposit_proofs/" + depositId);
                UploadTask uploadTask = proofRef.putFile(activity.proofUri);
                // Both listeners get mode 2; for DepositFailureListener that mode toasts "Failed
                // to upload proof" and dismisses the progress dialog.
                uploadTask.addOnSuccessListener(new ProofUploadSuccessListener(activity, proofRef, userId, depositId, amount, 2));
                uploadTask.addOnFailureListener(new DepositFailureListener(activity, 2));
                return;
            case 2:
                // A step index is used only when it is below the step count, e.g. step 1 needs at
                // least 2 steps, otherwise the invalid-step toast shows.
                if (1 < activity.stepView.getStepCount()) {
                    activity.currentStep = 1;
                    activity.stepView.goToStep(1, true);
                    activity.showStep(activity.currentStep);
                    return;
                } else {
                    Toast.makeText(activity, "Invalid step!", 0).show();
                    return;
                }
            case 3:
                if (activity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, "Please enter deposit amount", 0).show();
                    return;
                }
                // The amount must be at least 1000 before step 2: a parsed value of 999.0 shows
                // the minimum toast, while 1000.0 passes.
                if (AmountTextWatcher.amountOf(activity.amountInput.getText()) < 1000.0d) {
                    Toast.makeText(activity, "Minimum deposit is 1000 Birr", 0).show();
                    return;
                } else if (2 < activity.stepView.getStepCount()) {
                    activity.currentStep = 2;
                    activity.stepView.goToStep(2, true);
                    activity.showStep(activity.currentStep);
                    return;
                } else {
                    Toast.makeText(activity, "Invalid step!", 0).show();
                    return;
                }
            default:
                // Reaching step 3 requires both a chosen bank and a proof image, the same two
                // checks mode 1 repeats before submitting.
                if (activity.selectedBankSummary == null) {
                    Toast.makeText(activity, "Please choose a Bank account", 0).show();
                    return;
                } else if (activity.proofUri == null) {
                    Toast.makeText(activity, "Please upload payment proof (screenshot)", 0).show();
                    return;
                } else if (3 < activity.stepView.getStepCount()) {
                    activity.currentStep = 3;
                    activity.stepView.goToStep(3, true);
                    activity.showStep(activity.currentStep);
                    return;
                } else {
                    Toast.makeText(activity, "Invalid step!", 0).show();
                    return;
                }
        }
    }
}
