/*
 * Receives the download Uri of a finished upload and records it in Firestore. For the four deposit
 * kinds it builds a deposit record from the activity's fields and the three payloads, then writes
 * it to deposits under the request id. Success goes to SuccessDispatcher and failure to a listener
 * that matches the screen. For the profile kind it stores the Uri as the user's profileImageUrl
 * and passes the result to ProfileImageUpdateListener. The kind must match the types of target and
 * the payloads, because each branch casts them directly.
 */
package app.listeners;

import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.ProfileActivity;

import java.util.HashMap;

import profile.ProfileActivityHolder;
import profile.ProfileUploadCallback;
import uploads.ProfileUploadHolder;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;

/**
 * One class serves every upload path. target and the three payloads carry different objects for
 * each kind, so their names describe no single use.
 */
public final class UploadSuccessListener implements OnSuccessListener {
    public final int kind;

    /**
     * The user id for the deposit kinds, and the ProfileUploadCallback for the profile kind.
     */
    public final Object payload1;

    /**
     * The deposit request id, used as both the document id and the depositId field; for the
     * profile kind, a LinearLayout.
     */
    public final Object payload2;

    /**
     * The amount string for the deposit kinds, and a second LinearLayout for the profile kind.
     */
    public final Object payload3;

    /**
     * The deposit activity for the deposit kinds, and the ProfileUploadHolder for the profile
     * kind.
     */
    public final Object target;

    public UploadSuccessListener(Object target, Object payload1, Object payload2, Object payload3, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.payload3 = payload3;
    }

    @Override
    public final void onSuccess(Object value) {
        int kind = this.kind;
        // One server timestamp sentinel is created up front. Firestore replaces it with the
        // server's time when the record is written, so the stored time does not depend on the
        // device clock.
        FieldValue serverTimestamp = FieldValue.serverTimestamp();
        Uri downloadUri = (Uri) value;
        // The local names fit the profile branch only. In the deposit branches, person is the user
        // id, func the request id and randomNumber the amount.
        Object storageRef = this.target;
        Object person = this.payload1;
        Object func = this.payload2;
        Object randomNumber = this.payload3;
        // kind 0-3 are the deposit screens, anything else is the profile image upload
        switch (kind) {
            // Birr deposit to the card. Bank details come from the selected bank fields, and the
            // conversion and fee figures are copied as text from the screen's views.
            case 2: {
                DepositCardBirrActivity activity = (DepositCardBirrActivity) storageRef;
                String depositId = (String) person;
                String depositRequestId = (String) func;
                String accountName = (String) randomNumber;
                int i = DepositCardBirrActivity.INITIAL_STEP;
                HashMap<String, Object> depositData = new HashMap<>();
                depositData.put("userId", depositId);
                depositData.put("cardId", activity.cardId);
                depositData.put("userName", activity.userName);
                depositData.put("userEmail", activity.userEmail);
                depositData.put("phoneNumber", activity.phoneNumber);
                depositData.put("depositId", depositRequestId);
                depositData.put("amount", accountName);
                depositData.put("bank", activity.selectedBankName);
                depositData.put("accountNumber", activity.selectedAccountNumber);
                depositData.put("accountName", activity.selectedBankOwner);
                depositData.put("status", "Pending");
                depositData.put("timestamp", serverTimestamp);
                // countdownDuration is parsed from pendingNote as a long. A value that is not a
                // whole number throws NumberFormatException before anything is written.
                depositData.put("countdownDuration", Long.parseLong(activity.pendingNote));
                depositData.put("p2pPrice", activity.pendingMessage);
                depositData.put("convertedToDollar", activity.convertedToDollarText.getText().toString());
                depositData.put("depositFeeDetail", activity.depositFeeDetailText.getText().toString());
                depositData.put("depositTotalAmount", String.valueOf(activity.totalAmount));
                depositData.put("proofUrl", downloadUri.toString());
                depositData.put("to", "card");
                depositData.put("currency", "birr");

                // set replaces any document with this id, so writing the same request id twice
                // keeps only the second record. The SuccessDispatcher kind matches this case
                // number.
                activity.firestore.collection("deposits").document(depositRequestId).set(depositData)
                        .addOnSuccessListener(new SuccessDispatcher(activity, depositData, 2))
                        .addOnFailureListener(new DepositFailureListener(activity, 1));
                return;
            }
            // Crypto deposit to the card. The wallet address goes under accountNumber,
            // convertedToDollar is empty, p2pPrice is a fixed label, and the total is
            // convertedAmount rather than totalAmount.
            case 3: {
                DepositCardCryptoActivity activity = (DepositCardCryptoActivity) storageRef;
                String depositId = (String) person;
                String depositRequestId = (String) func;
                String accountName = (String) randomNumber;
                int i = DepositCardCryptoActivity.INITIAL_STEP;
                HashMap<String, Object> depositData = new HashMap<>();
                depositData.put("userId", depositId);
                depositData.put("cardId", activity.cardId);
                depositData.put("userName", activity.userName);
                depositData.put("userEmail", activity.userEmail);
                depositData.put("phoneNumber", activity.phoneNumber);
                depositData.put("depositId", depositRequestId);
                depositData.put("amount", accountName);
                depositData.put("bank", activity.selectedBankName);
                depositData.put("accountNumber", activity.selectedWalletAddress);
                depositData.put("accountName", activity.selectedBankOwner);
                depositData.put("status", "Pending");
                depositData.put("timestamp", serverTimestamp);
                depositData.put("countdownDuration", Long.parseLong(activity.pendingNote));
                depositData.put("p2pPrice", "Direct Crypto Deposit");
                depositData.put("convertedToDollar", "");
                depositData.put("depositFeeDetail", activity.depositFeeDetailText.getText().toString());
                depositData.put("depositTotalAmount", String.valueOf(activity.convertedAmount));
                depositData.put("proofUrl", downloadUri.toString());
                depositData.put("to", "card");
                depositData.put("currency", "crypto");
                activity.firestore.collection("deposits").document(depositRequestId).set(depositData)
                        .addOnSuccessListener(new SuccessDispatcher(activity, depositData, 3))
                        .addOnFailureListener(new CardCryptoDepositFailureListener(activity, 1));
                return;
            }
            // Birr deposit to the account. The record has the same shape as the card case, but to
            // is "account" and the bank fields and countdown come from the account screen's own
            // fields.
            case 0: {
                DepositAccountBirrActivity activity = (DepositAccountBirrActivity) storageRef;
                String depositId = (String) person;
                String depositRequestId = (String) func;
                String accountName = (String) randomNumber;
                int i = DepositAccountBirrActivity.DEFAULT_STEP;
                HashMap<String, Object> depositData = new HashMap<>();
                depositData.put("userId", depositId);
                depositData.put("cardId", activity.cardId);
                depositData.put("userName", activity.userName);
                depositData.put("userEmail", activity.userEmail);
                depositData.put("phoneNumber", activity.phoneNumber);
                depositData.put("depositId", depositRequestId);
                depositData.put("amount", accountName);
                depositData.put("bank", activity.bankName);
                depositData.put("accountNumber", activity.accountNumber);
                depositData.put("accountName", activity.ownerName);
                depositData.put("status", "Pending");
                depositData.put("timestamp", serverTimestamp);
                depositData.put("countdownDuration", Long.parseLong(activity.depositReference));
                depositData.put("p2pPrice", activity.depositMessage);
                depositData.put("convertedToDollar", activity.convertedDollarTextView.getText().toString());
                depositData.put("depositFeeDetail", activity.feeDetailTextView.getText().toString());
                depositData.put("depositTotalAmount", String.valueOf(activity.totalAmount));
                depositData.put("proofUrl", downloadUri.toString());
                depositData.put("to", "account");
                depositData.put("currency", "birr");
                activity.firestore.collection("deposits").document(depositRequestId).set(depositData)
                        .addOnSuccessListener(new SuccessDispatcher(activity, depositData, 0))
                        .addOnFailureListener(new AccountBirrDepositFailureListener(activity, 1));
                return;
            }
            // Crypto deposit to the account. It matches the account birr case except for the fixed
            // p2pPrice label, an empty convertedToDollar, and currency "crypto".
            case 1: {
                DepositAccountCryptoActivity activity = (DepositAccountCryptoActivity) storageRef;
                String depositId = (String) person;
                String depositRequestId = (String) func;
                String accountName = (String) randomNumber;
                int i = DepositAccountCryptoActivity.DEFAULT_STEP;
                HashMap<String, Object> depositData = new HashMap<>();
                depositData.put("userId", depositId);
                depositData.put("cardId", activity.cardId);
                depositData.put("userName", activity.userName);
                depositData.put("userEmail", activity.userEmail);
                depositData.put("phoneNumber", activity.phoneNumber);
                depositData.put("depositId", depositRequestId);
                depositData.put("amount", accountName);
                depositData.put("bank", activity.bankName);
                depositData.put("accountNumber", activity.accountNumber);
                depositData.put("accountName", activity.ownerName);
                depositData.put("status", "Pending");
                depositData.put("timestamp", serverTimestamp);
                depositData.put("countdownDuration", Long.parseLong(activity.depositReference));
                depositData.put("p2pPrice", "Direct Crypto Deposit");
                depositData.put("convertedToDollar", "");
                depositData.put("depositFeeDetail", activity.feeDetailTextView.getText().toString());
                depositData.put("depositTotalAmount", String.valueOf(activity.totalAmount));
                depositData.put("proofUrl", downloadUri.toString());
                depositData.put("to", "account");
                depositData.put("currency", "crypto");

                activity.firestore.collection("deposits").document(depositRequestId).set(depositData)
                        .addOnSuccessListener(new SuccessDispatcher(activity, depositData, 1))
                        .addOnFailureListener(new DepositCryptoFailureListener(activity, 1));
                return;
            }
            default: {
                // Profile image: the holder leads through activityHolder to the ProfileActivity
                // whose firestore, userId and profileImageUrl are used.
                ProfileUploadHolder uploadHolder = (ProfileUploadHolder) storageRef;
                ProfileUploadCallback callback = (ProfileUploadCallback) person;
                LinearLayout hrParent = (LinearLayout) func;
                LinearLayout editProfileParent = (LinearLayout) randomNumber;
                ProfileActivityHolder activityHolder = (ProfileActivityHolder) uploadHolder.activityHolder;
                ProfileActivity profileActivity = (ProfileActivity) activityHolder.activity;
                String uri = downloadUri.toString();

                // The URL is set on the activity before the update is sent, so the activity holds
                // the new value even if the Firestore update later fails.
                profileActivity.profileImageUrl = uri;
                HashMap<String, Object> map = new HashMap<>();
                map.put("profileImageUrl", profileActivity.profileImageUrl);
                DocumentReference userDoc = profileActivity.firestore.collection("users").document(profileActivity.userId);
                // The map is converted by the Firestore instance's userDataReader before update.
                // Only profileImageUrl changes and other user fields stay as they are. The
                // completion listener receives the holder, the callback and both layouts.
                userDoc.update(userDoc.firestore.userDataReader.parseUpdateMap(map)).addOnCompleteListener(new ProfileImageUpdateListener(uploadHolder, callback, hrParent, editProfileParent));
                return;
            }
        }
    }
}
