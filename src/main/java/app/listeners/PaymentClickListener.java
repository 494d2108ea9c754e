/*
 * Handles clicks on the pending payment screen, with the mode fixed at construction. Mode 0 and
 * every mode other than 1 open the gallery picker for an image under request code 100. Mode 1
 * checks the fee, the payment method and the proof image in that order. Only when all three are
 * present does it show a blocking progress dialog, upload the proof to Cloud Storage and attach
 * success and failure listeners to the upload.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.draleno.olinkwallet.PendingPaymentActivity;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final PendingPaymentActivity activity;

    public PaymentClickListener(PendingPaymentActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        PendingPaymentActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = PendingPaymentActivity.DEFAULT_CODE;
                activity.getClass();
                // Any image from external media can be picked, and the result comes back to the
                // activity under request code 100.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 100);
                break;
            case 1:
                // Only the first failing check shows its message; an empty fee string stops the
                // submission before the others are looked at.
                if (activity.cardFee.isEmpty()) {
                    Snackbar.make(activity.rootView, "Fee Error", Snackbar.LENGTH_LONG).show();
                } else if (activity.selectedBankSummary == null) {
                    Snackbar.make(activity.rootView, "Please select a payment method", Snackbar.LENGTH_LONG).show();
                } else if (activity.proofUri == null) {
                    Snackbar.make(activity.rootView, "Please select a proof of payment screenshot", Snackbar.LENGTH_LONG).show();
                } else {
                    activity.progressDialog.setMessage("Submitting Account Activation Payment...");
                    // The dialog cannot be cancelled, so the user cannot interact with the screen
                    // while the upload runs.
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();

                    // document() makes a new random ID locally without writing anything; that ID
                    // names the storage file and is also given to the success listener.
                    String id = activity.firestore.collection("pendingPayments").document().getId();

                    com.google.firebase.storage.StorageReference proofRef = activity.storage.getReference().child("pending_payment_proofs/" + id);
                    com.google.firebase.storage.UploadTask uploadTask = proofRef.putFile(activity.proofUri);
                    // The success listener receives the storage reference and the ID, so it can
                    // refer to the same uploaded file.
                    PaymentReferralSuccessListener successListener = new PaymentReferralSuccessListener(activity, proofRef, id, 1);

                    uploadTask.addOnSuccessListener(successListener);
                    uploadTask.addOnFailureListener(new PendingPaymentFailureListener(activity, 2));
                }

                break;
            default:
                int i3 = PendingPaymentActivity.DEFAULT_CODE;
                activity.getClass();
                Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.setType("image/*");
                activity.startActivityForResult(intent2, 100);
                break;
        }
    }
}
