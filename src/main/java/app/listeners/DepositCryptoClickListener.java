/*
 * Routes clicks on the crypto deposit screen by a branch code. The codes cover picking a proof
 * image, moving the step view to steps 1 to 3 after checking what each step needs, and submitting.
 * Each step move sets currentStep, animates stepView and calls showStep, in that order. It refuses
 * with a toast when the target index is not below the step count. Submitting uploads the proof to
 * Firebase Storage under a newly generated Firestore ID. ProofUploadSuccessListener continues from
 * there, and DepositCryptoFailureListener branch 2 reports a failed upload.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;

public final class DepositCryptoClickListener implements View.OnClickListener {
    /**
     * 0 picks an image, 1 to 3 advance to that step, and any other value submits.
     */
    public final int branch;
    public final DepositAccountCryptoActivity activity;

    public DepositCryptoClickListener(DepositAccountCryptoActivity depositAccountCryptoActivity, int branch) {
        this.branch = branch;
        this.activity = depositAccountCryptoActivity;
    }

    @Override
    public void onClick(View view) {
        int getStepCount;
        String message;
        int i = this.branch;
        DepositAccountCryptoActivity depositAccountActivity = this.activity;
        switch (i) {
            case 0:
                int defaultStep = DepositAccountCryptoActivity.DEFAULT_STEP;
                depositAccountActivity.getClass();
                // Opens the gallery picker limited to images. The result returns to the activity's
                // onActivityResult with request code 100.
                Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                depositAccountActivity.startActivityForResult(pickIntent, 100);
                return;
            case 1:
                getStepCount = depositAccountActivity.stepView.getStepCount();
                i = 1;
                // Step indices start at zero, so moving to step 1 needs at least two steps. A step
                // count of 1 shows "Invalid step!".
                if (1 < getStepCount) {
                    depositAccountActivity.currentStep = i;
                    depositAccountActivity.stepView.goToStep(i, true);
                    depositAccountActivity.showStep(depositAccountActivity.currentStep);
                    return;
                }
                message = "Invalid step!";
                Toast.makeText(depositAccountActivity, message, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                if (depositAccountActivity.amountInput.getText().toString().isEmpty()) {
                    message = "Please enter deposit amount";
                    Toast.makeText(depositAccountActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parsed value is used only for the minimum check. Submit sends the raw text
                // amountStr onward.
                double parsedAmount = AmountTextWatcher.amountOf(depositAccountActivity.amountInput.getText());
                double amount = parsedAmount;
                // 9.99 stops here and exactly 10.0 passes.
                if (amount < 10.0d) {
                    message = "Minimum deposit is 10 USDT";
                    Toast.makeText(depositAccountActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                getStepCount = depositAccountActivity.stepView.getStepCount();
                i = 2;
                if (2 < getStepCount) {
                    depositAccountActivity.currentStep = i;
                    depositAccountActivity.stepView.goToStep(i, true);
                    depositAccountActivity.showStep(depositAccountActivity.currentStep);
                    return;
                }
                message = "Invalid step!";
                Toast.makeText(depositAccountActivity, message, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // The bank is checked before the proof, so only the first missing item is reported
                // per tap.
                if (depositAccountActivity.selectedBankInfo == null)
                {
                    message = "Please choose a Bank account";
                    Toast.makeText(depositAccountActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (depositAccountActivity.proofUri == null)
                {
                    message = "Please upload payment proof (screenshot)";
                    Toast.makeText(depositAccountActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                getStepCount = depositAccountActivity.stepView.getStepCount();
                i = 3;
                if (3 < getStepCount) {
                    depositAccountActivity.currentStep = i;
                    depositAccountActivity.stepView.goToStep(i, true);
                    depositAccountActivity.showStep(depositAccountActivity.currentStep);
                    return;
                }
                message = "Invalid step!";
                Toast.makeText(depositAccountActivity, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                String amountStr = depositAccountActivity.amountInput.getText().toString();

                // Only emptiness of the amount is checked here. The 10 USDT minimum is applied in
                // branch 2.
                if (amountStr.isEmpty())
                {
                    Snackbar.make(depositAccountActivity.contentView, "Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (depositAccountActivity.selectedBankInfo == null)
                {
                    Snackbar.make(depositAccountActivity.contentView, "Please select a Bank account", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if (depositAccountActivity.proofUri == null)
                {
                    Snackbar.make(depositAccountActivity.contentView, "Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                    return;
                }

                // The dialog cannot be cancelled by the user, so it stays until a listener
                // dismisses it. The upload-failure path below does so.
                depositAccountActivity.progressDialog.setMessage("Submitting Deposit Request...");
                depositAccountActivity.progressDialog.setCancelable(false);
                depositAccountActivity.progressDialog.show();

                // Requires a signed-in user. The uid is passed on to ProofUploadSuccessListener.
                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

                // Create a unique transaction ID
                String transactionId = depositAccountActivity.firestore.collection("deposits").document().getId();

                // Upload proof image
                com.google.firebase.storage.StorageReference proofRef = depositAccountActivity.storage.getReference().child("deposit_proofs/" + transactionId);
                // document() only generates an ID locally and writes nothing. The same
                // transactionId names the stored file and is passed to the success listener, so
                // both use one ID.
                com.google.firebase.storage.UploadTask uploadTask = proofRef.putFile(depositAccountActivity.proofUri);
                // Code 1 and the raw amount text go to the success listener, which continues the
                // submission after the upload.
                uploadTask.addOnSuccessListener(new ProofUploadSuccessListener(depositAccountActivity, proofRef, userId, transactionId, amountStr, 1));
                // Code 2 falls to the failure listener's default case, which toasts "Failed to
                // upload proof" and dismisses the dialog.
                uploadTask.addOnFailureListener(new DepositCryptoFailureListener(depositAccountActivity, 2));
        }
    }
}
