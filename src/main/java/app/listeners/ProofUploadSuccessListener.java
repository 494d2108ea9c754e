/*
 * After a deposit proof file has uploaded, this asks Storage for that file's download URL and
 * passes it, with the user, deposit id and amount, to UploadSuccessListener. The mode picks one of
 * four deposit screens. Each branch casts the activity to that screen's class as a type check,
 * then forwards a fixed screen number 0 to 3. The default branch always forwards 3, so an
 * out-of-range mode such as 5 is treated downstream as card crypto, provided the cast succeeds. No
 * failure listener is attached to the URL request, so a failed lookup reaches neither this class
 * nor UploadSuccessListener.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;

/**
 * Runs after a proof upload succeeds. The mode says which deposit screen activity is: 0 account
 * Birr, 1 account crypto, 2 card Birr, and any other card crypto. A mode that does not match the
 * activity makes the cast throw ClassCastException.
 */
public final class ProofUploadSuccessListener implements OnSuccessListener {
    /**
     * Selects the branch and therefore the expected activity class; only 0, 1 and 2 have their own
     * case.
     */
    public final int mode;
    /**
     * Held as the base AppCompatActivity; the branch cast checks the runtime class but the value
     * is passed on with the base type.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Points at the uploaded proof; its download URL is requested only after the upload has
     * succeeded.
     */
    public final com.google.firebase.storage.StorageReference reference;
    public final String userId;
    public final String depositId;
    public final String amount;

    /**
     * mode comes last among the parameters, unlike the field order.
     */
    public ProofUploadSuccessListener(androidx.appcompat.app.AppCompatActivity activity, com.google.firebase.storage.StorageReference reference, String userId, String depositId, String amount, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.reference = reference;
        this.userId = userId;
        this.depositId = depositId;
        this.amount = amount;
    }

    @Override
    public final void onSuccess(Object o) {
        // The upload result o is not used, only the stored reference.
        switch (mode) {

            // ----- DepositAccountBirrActivity
            case 0: {
                // The cast throws unless the activity really is a DepositAccountBirrActivity.
                androidx.appcompat.app.AppCompatActivity depositActivity = (DepositAccountBirrActivity) activity;

                com.google.firebase.storage.StorageReference reference = this.reference;
                String userId = this.userId;
                String depositId = this.depositId;
                String amount = this.amount;

                int DEFAULT_STEP = DepositAccountBirrActivity.DEFAULT_STEP;

                // The same mode goes on to UploadSuccessListener, so both classes must number the
                // four deposit screens the same way.
                reference.getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(depositActivity, userId, depositId, amount, 0));

                break;
            }


            // ----- DepositAccountCryptoActivity
            case 1: {
                // The cast throws unless the activity really is a DepositAccountCryptoActivity.
                androidx.appcompat.app.AppCompatActivity depositActivity = (DepositAccountCryptoActivity) activity;

                com.google.firebase.storage.StorageReference reference = this.reference;
                String userId = this.userId;
                String depositId = this.depositId;
                String amount = this.amount;

                int DEFAULT_STEP = DepositAccountCryptoActivity.DEFAULT_STEP;

                // Forwards screen number 1.
                reference.getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(depositActivity, userId, depositId, amount, 1));

                break;
            }


            // ----- DepositCardBirrActivity
            case 2: {
                // The cast throws unless the activity really is a DepositCardBirrActivity.
                androidx.appcompat.app.AppCompatActivity depositActivity = (DepositCardBirrActivity) activity;

                com.google.firebase.storage.StorageReference reference = this.reference;
                String userId = this.userId;
                String depositId = this.depositId;
                String amount = this.amount;

                int INITIAL_STEP = DepositCardBirrActivity.INITIAL_STEP;

                // Forwards screen number 2.
                reference.getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(depositActivity, userId, depositId, amount, 2));

                break;
            }


            // ----- DepositCardCryptoActivity
            default: {
                // Every mode other than 0, 1 or 2 lands here. For example, mode 7 requires a
                // DepositCardCryptoActivity.
                androidx.appcompat.app.AppCompatActivity depositActivity = (DepositCardCryptoActivity) activity;

                com.google.firebase.storage.StorageReference reference = this.reference;
                String userId = this.userId;
                String depositId = this.depositId;
                String amount = this.amount;

                int INITIAL_STEP = DepositCardCryptoActivity.INITIAL_STEP;

                // Always forwards 3, whatever mode was stored.
                reference.getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(depositActivity, userId, depositId, amount, 3));

                break;
            }
        }
    }
}
