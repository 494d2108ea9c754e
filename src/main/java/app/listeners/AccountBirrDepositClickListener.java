/*
 * Drives the Birr account deposit form, where each mode is one button. The step buttons check
 * their inputs before moving currentStep forward, keeping the StepView and showStep in agreement.
 * Submitting first uploads the proof to Firebase Storage. The deposit record itself is left to the
 * upload's success listener, which receives the amount, the user id and the pre-made deposit id.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.draleno.olinkwallet.DepositAccountBirrActivity;

/**
 * Click handler for the Birr account deposit screen. Mode 0 picks a proof image, 1 submits, 2
 * returns to step 1, 3 moves to step 2, and any other mode moves to step 3.
 */
public final class AccountBirrDepositClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction. Every value above 3 takes the step-3 branch.
     */
    public final int mode;
    public final DepositAccountBirrActivity activity;

    public AccountBirrDepositClickListener(DepositAccountBirrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            // ------- Upload Proof
            case 0: {
                DepositAccountBirrActivity depositActivity = activity;

                int DEFAULT_STEP = DepositAccountBirrActivity.DEFAULT_STEP;

                Intent intent5 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent5.setType("image/*");

                // Request code 100 must match the code the activity checks when the picked image
                // comes back.
                depositActivity.startActivityForResult(intent5, 100);

                break;
            }


            // ------- Submit
            case 1: {
                DepositAccountBirrActivity depositActivity = activity;

                // The raw text is kept as typed, separators included, and passed on as the amount
                // string to the success listener.
                String amount = depositActivity.amountInput.getText().toString();

                // Checks run in this order, so only the first missing input is reported. Nothing
                // uploads until amount, bank and proof are all set.
                if (amount.isEmpty()) {
                    // These Snackbars attach to contentView and use the long duration, while the
                    // step buttons use short toasts.
                    Snackbar.make(depositActivity.contentView, "Please enter deposit amount", Snackbar.LENGTH_LONG).show();
                } else if (depositActivity.selectedBankInfo == null) {
                    Snackbar.make(depositActivity.contentView, "Please select a Bank account", Snackbar.LENGTH_LONG).show();
                } else if (depositActivity.proofUri == null) {
                    Snackbar.make(depositActivity.contentView, "Please upload payment proof (screenshot)", Snackbar.LENGTH_LONG).show();
                } else {

                    // Set before show so the message appears at once. Because the dialog is not
                    // cancelable, Back cannot close it while the upload runs.
                    depositActivity.progressDialog.setMessage("Submitting Deposit Request...");
                    depositActivity.progressDialog.setCancelable(false);
                    // The dialog cannot be cancelled, and nothing in this listener dismisses it.
                    depositActivity.progressDialog.show();

                    // The signed-in user's uid is captured now and travels with the upload to
                    // ProofUploadSuccessListener.
                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

                    // document() with no path makes a reference with a fresh random id without
                    // writing anything, so the id can name the proof before the record exists.
                    String depositId = depositActivity.firestore.collection("deposits").document().getId();

                    // The same depositId names the proof file, so the stored path is
                    // deposit_proofs/ followed by that id.
                    com.google.firebase.storage.StorageReference reference = depositActivity.storage.getReference().child("deposit_proofs/" + depositId);

                    // putFile starts the upload at once, and the listeners below are attached to
                    // the running task.
                    com.google.firebase.storage.UploadTask task = reference.putFile(depositActivity.proofUri);

                    // On success, ProofUploadSuccessListener mode 0 continues the flow, and on failure
                    // AccountBirrDepositFailureListener mode 2 handles it.
                    task.addOnSuccessListener(new ProofUploadSuccessListener(depositActivity, reference, userId, depositId, amount, 0));

                    // Tasks still call a listener added after completion, so attaching both after
                    // putFile returns loses no result.
                    task.addOnFailureListener(new AccountBirrDepositFailureListener(depositActivity, 2));
                }

                break;
            }

            // ----- Go to step 1
            case 2: {
                DepositAccountBirrActivity depositActivity = activity;

                // A step index must be below getStepCount. Otherwise a toast shows and currentStep
                // stays unchanged.
                if (1 < depositActivity.stepView.getStepCount()) {
                    // currentStep is set first because both goToStep and showStep are given its
                    // value.
                    depositActivity.currentStep = 1;
                    depositActivity.stepView.goToStep(depositActivity.currentStep, true);
                    depositActivity.showStep(depositActivity.currentStep);
                } else {
                    Toast.makeText(depositActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                }

                break;
            }


            // ----- Check the amount, then go to step 2
            case 3: {
                DepositAccountBirrActivity depositActivity = activity;

                // An empty box is reported separately, because amountOf would read it as 0 and
                // show the minimum message instead.
                if (depositActivity.amountInput.getText().toString().isEmpty()) {
                    Toast.makeText(depositActivity, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
                } else if (AmountTextWatcher.amountOf(depositActivity.amountInput.getText()) < 1000) {
                    // The minimum is 1000, so 999.99 is rejected.
                    Toast.makeText(depositActivity, "Minimum deposit is 1000 Birr", Toast.LENGTH_SHORT).show();
                } else {
                    // With 3 steps, index 2 is the last valid one. This branch can reach it, while
                    // step 3 in the default branch would need a fourth step.
                    if (2 < depositActivity.stepView.getStepCount()) {
                        depositActivity.currentStep = 2;
                        depositActivity.stepView.goToStep(depositActivity.currentStep, true);
                        depositActivity.showStep(depositActivity.currentStep);
                    } else {
                        Toast.makeText(depositActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }


            // ----- Check bank and proof, then go to step 3
            default: {
                DepositAccountBirrActivity depositActivity = activity;

                // Step 3 requires the same bank and proof as submit, but reports gaps with toasts
                // instead of snackbars.
                if (depositActivity.selectedBankInfo == null) {
                    Toast.makeText(depositActivity, "Please choose a Bank account", Toast.LENGTH_SHORT).show();
                } else if (depositActivity.proofUri == null) {
                    Toast.makeText(depositActivity, "Please upload payment proof (screenshot)", Toast.LENGTH_SHORT).show();
                } else {

                    // Through these buttons, step 3 is only reached with a bank and a proof
                    // already set, since the indicator taps only go back.
                    if (3 < depositActivity.stepView.getStepCount()) {
                        depositActivity.currentStep = 3;
                        depositActivity.stepView.goToStep(depositActivity.currentStep, true);
                        depositActivity.showStep(depositActivity.currentStep);
                    } else {
                        Toast.makeText(depositActivity, "Invalid step!", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            }
        }
    }
}
