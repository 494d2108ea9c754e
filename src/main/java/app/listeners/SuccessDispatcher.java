/*
 * Handles the success of several tasks, picking the work by mode and casting target, payload and
 * the task result to match. Modes 0 to 3 turn a deposit map into a labelled text message and send
 * it through MessageSender. Mode 4 and the default show an account balance read from a snapshot,
 * and mode 7 fills the transfer screen from a user query. Mode 5 writes a pending payment record
 * and registers a mode 6 dispatcher on that write, so the user flag and message of mode 6 come
 * only after the write succeeds. A mode paired with the wrong activity fails at the cast with
 * ClassCastException.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.TransferMoneyActivity;
import com.draleno.olinkwallet.WithdrawActivity;

import handlers.MessageResultHandler;
import messaging.MessageSender;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.util.Util;

/**
 * target and payload are loosely typed, and each mode casts them to one activity and one payload
 * type. The result argument is read only by modes 4, 5, 7 and the default.
 */
public final class SuccessDispatcher implements OnSuccessListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity target;
    /**
     * Holds a HashMap for modes 0 to 3 and 6, a DecimalFormat for mode 4 and the default, and a
     * String for modes 5 and 7.
     */
    public final Serializable payload;

    public SuccessDispatcher(androidx.appcompat.app.AppCompatActivity target, Serializable payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object result) {

        switch (mode) {

            // ----- DepositAccountBirrActivity
            case 0: {
                // The task result is ignored here; only the payload map is reported.
                androidx.appcompat.app.AppCompatActivity activity = (DepositAccountBirrActivity) target;
                var data = (HashMap<String, Object>) payload;

                int DEFAULT_STEP = DepositAccountBirrActivity.DEFAULT_STEP;

                // Only these keys reach the message. Other map entries are skipped, and a listed
                // key missing from the map produces no line.
                List<String> arrayList = Arrays.asList(
                        "amount",
                        "bank",
                        "accountName",
                        "accountNumber",
                        "countdownDuration",
                        "p2pPrice",
                        "depositFeeDetail",
                        "depositTotalAmount",
                        "userId",
                        "proofUrl"
                );

                StringBuilder messageBuilder = new StringBuilder();

                // Inserting at index 0 of the empty builder puts the title first, ahead of every
                // field line appended below.
                messageBuilder.insert(0, "💰 Account Birr Deposit Request" + "\n");

                // HashMap has no fixed iteration order, so the field lines can come out in any
                // order, and a null value is appended as the text null. For example, {amount=100,
                // bank=X, note=y} gives two lines, "amount: 100" and "bank: X", and note is
                // dropped.
                for (Map.Entry entry : data.entrySet()) {
                    if (arrayList.contains(entry.getKey())) {
                        messageBuilder.append((String) entry.getKey());
                        messageBuilder.append(": ");
                        messageBuilder.append(entry.getValue());
                        messageBuilder.append("\n");
                    }
                }

                // The activity's content root and the builder go to MessageResultHandler together
                // with code 9. Each deposit mode passes its own code.
                View rootView = activity.findViewById(android.R.id.content);

                MessageSender.send(messageBuilder.toString(), new MessageResultHandler(activity, messageBuilder, rootView, 9));

                break;
            }


            // ----- Deposit Account Crypto Activity
            case 1: {
                // Follows the same flow as mode 0 for DepositAccountCryptoActivity; only the title
                // and handler code 10 differ.
                androidx.appcompat.app.AppCompatActivity activity = (DepositAccountCryptoActivity) target;
                var data = (HashMap<String, Object>) payload;

                int DEFAULT_STEP = DepositAccountCryptoActivity.DEFAULT_STEP;

                List<String> arrayList = Arrays.asList(
                        "amount",
                        "bank",
                        "accountName",
                        "accountNumber",
                        "countdownDuration",
                        "p2pPrice",
                        "depositFeeDetail",
                        "depositTotalAmount",
                        "userId",
                        "proofUrl"
                );

                StringBuilder messageBuilder = new StringBuilder();

                messageBuilder.insert(0, "💰 Account Crypto Deposit Request" + "\n");

                for (Map.Entry entry : data.entrySet()) {
                    if (arrayList.contains(entry.getKey())) {
                        messageBuilder.append((String) entry.getKey());
                        messageBuilder.append(": ");
                        messageBuilder.append(entry.getValue());
                        messageBuilder.append("\n");
                    }
                }

                View rootView = activity.findViewById(android.R.id.content);

                MessageSender.send(messageBuilder.toString(), new MessageResultHandler(activity, messageBuilder, rootView, 10));

                break;
            }


            // ----- Deposit Card Birr Activity
            case 2: {
                // Follows the same flow for DepositCardBirrActivity, with its own title and
                // handler code 11.
                androidx.appcompat.app.AppCompatActivity activity = (DepositCardBirrActivity) target;
                var data = (HashMap<String, Object>) payload;

                int INITIAL_STEP = DepositCardBirrActivity.INITIAL_STEP;

                List<String> arrayList = Arrays.asList(
                        "amount",
                        "bank",
                        "accountName",
                        "accountNumber",
                        "countdownDuration",
                        "p2pPrice",
                        "depositFeeDetail",
                        "depositTotalAmount",
                        "userId",
                        "proofUrl"
                );

                StringBuilder messageBuilder = new StringBuilder();

                messageBuilder.insert(0, "💰 Card Birr Deposit Request" + "\n");

                for (Map.Entry entry : data.entrySet()) {
                    if (arrayList.contains(entry.getKey())) {
                        messageBuilder.append((String) entry.getKey());
                        messageBuilder.append(": ");
                        messageBuilder.append(entry.getValue());
                        messageBuilder.append("\n");
                    }
                }

                View rootView = activity.findViewById(android.R.id.content);

                MessageSender.send(messageBuilder.toString(), new MessageResultHandler(activity, messageBuilder, rootView, 11));

                break;
            }


            // ----- Deposit Card Crypto Activity
            case 3: {
                // Follows the same flow for DepositCardCryptoActivity, with its own title and
                // handler code 12.
                androidx.appcompat.app.AppCompatActivity activity = (DepositCardCryptoActivity) target;
                var data = (HashMap<String, Object>) payload;

                int INITIAL_STEP = DepositCardCryptoActivity.INITIAL_STEP;

                List<String> arrayList = Arrays.asList(
                        "amount",
                        "bank",
                        "accountName",
                        "accountNumber",
                        "countdownDuration",
                        "p2pPrice",
                        "depositFeeDetail",
                        "depositTotalAmount",
                        "userId",
                        "proofUrl"
                );

                StringBuilder messageBuilder = new StringBuilder();

                messageBuilder.insert(0, "💰 Card Crypto Deposit Request" + "\n");

                for (Map.Entry entry : data.entrySet()) {
                    if (arrayList.contains(entry.getKey())) {
                        messageBuilder.append((String) entry.getKey());
                        messageBuilder.append(": ");
                        messageBuilder.append(entry.getValue());
                        messageBuilder.append("\n");
                    }
                }

                View rootView = activity.findViewById(android.R.id.content);

                MessageSender.send(messageBuilder.toString(), new MessageResultHandler(activity, messageBuilder, rootView, 12));

                break;
            }


            // ----- MainActivity
            case 4: {
                // result must be a DocumentSnapshot, and payload the DecimalFormat used for
                // display.
                MainActivity activity = (MainActivity) target;
                NumberFormat format = (DecimalFormat) payload;
                DocumentSnapshot snapshot = (DocumentSnapshot) result;

                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;

                // A missing document and a document without an account_balance field both leave
                // accountBalance at 0.0, so the text below is set in every case.
                if (snapshot.exists()) {
                    Double balance = snapshot.getDouble("account_balance");

                    if (balance == null) {
                        activity.accountBalance = 0.0;
                    } else {
                        activity.accountBalance = balance;
                    }
                } else {
                    activity.accountBalance = 0.0;
                }

                String formatted = format.format(activity.accountBalance);

                // The balance stays masked while hidden
                if (activity.isLoading) {
                    activity.accountBalanceText.setText(formatted);
                } else {
                    activity.accountBalanceText.setText("******");
                }

                // pendingUrl gets the formatted string whether or not the text is masked. The
                // toggle icon appears only once a balance has been handled.
                activity.pendingUrl = format.format(activity.accountBalance);
                activity.visibilityToggleIcon.setVisibility(View.VISIBLE);

                break;
            }


            // ----- PendingPaymentActivity
            case 5: {
                // result is the Uri of the uploaded proof and payload is the deposit id. The other
                // fields come from values already set on the activity.
                PendingPaymentActivity activity = (PendingPaymentActivity) target;
                String depositId = (String) payload;
                Uri proofUri = (Uri) result;

                int DEFAULT_FLAG = PendingPaymentActivity.DEFAULT_CODE;

                HashMap<String, Object> data = new HashMap<>();

                data.put("userId", activity.userId);
                data.put("depositId", depositId);
                data.put("name", activity.userName);
                data.put("amount", activity.cardFee);
                data.put("cardType", activity.selectedCardType);
                data.put("bank", activity.bankName);
                data.put("accountNumber", activity.accountNumber);
                data.put("accountName", activity.ownerName);
                data.put("status", "Pending");
                // The server timestamp is filled in by Firestore when the write is applied, not
                // taken from the device clock.
                data.put("timestamp", FieldValue.serverTimestamp());
                data.put("proofUrl", proofUri.toString());

                // set replaces any earlier document stored under this userId. Mode 6 runs with the
                // same map only after the write succeeds, and a failure goes to
                // PendingPaymentFailureListener in mode 0.
                activity.firestore.collection("pendingPayments").document(activity.userId).set(data)
                        .addOnSuccessListener(new SuccessDispatcher(activity, data, 6))
                        .addOnFailureListener(new PendingPaymentFailureListener(activity, 0));

                break;
            }


            // ----- PendingPaymentActivity
            case 6: {
                // payload is the exact map that mode 5 just stored.
                PendingPaymentActivity activity = (PendingPaymentActivity) target;
                var data = (HashMap<String, Object>) payload;

                DocumentReference userDocument = activity.firestore.collection("users").document(activity.userId);

                // The empty array means no field-value pairs follow the first one, so the update
                // below changes a single field.
                Object[] moreFieldsAndValues = new Object[0];

                // Marks the user's card payment status as pending
                userDocument.update(userDocument.firestore.userDataReader.buildUpdateFromPairs((java.util.ArrayList<?>) Util.collectUpdateArguments(1, "cardPaymentStatus", "pending", moreFieldsAndValues)));

                // The user update above is not awaited, so the message is built and sent whatever
                // its outcome. Only these four keys are listed, which keeps userId, account
                // details, status and timestamp out of the message.
                List<String> availableFields = Arrays.asList(
                    "amount",
                    "bank",
                    "cardType",
                    "proofUrl"
                );

                StringBuilder messageBuilder = new StringBuilder();

                String name = activity.userName;

                // The user's name goes on its own line under the title; a null name is inserted as
                // the text null.
                messageBuilder.insert(0, "💰 Pending Payment" + "\n" + name + "\n");

                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    if (availableFields.contains(entry.getKey())) {
                        messageBuilder.append(entry.getKey());
                        messageBuilder.append(": ");
                        messageBuilder.append(entry.getValue());
                        messageBuilder.append("\n");
                    }
                }

                View rootView = activity.findViewById(android.R.id.content);

                // Uses handler code 13, unlike codes 9 to 12 of the deposit modes.
                MessageSender.send(messageBuilder.toString(), new MessageResultHandler(activity, messageBuilder, rootView, 13));

                break;
            }


            // ----- TransferMoneyActivity
            case 7: {
                // result is a QuerySnapshot of user documents, and payload is the email shown as
                // the recipient address.
                TransferMoneyActivity activity = (TransferMoneyActivity) target;
                String email = (String) payload;
                QuerySnapshot snapshot = (QuerySnapshot) result;

                int INITIAL_STEP = TransferMoneyActivity.INITIAL_STEP;

                // Each matching document overwrites the pending transfer fields, so with several
                // matches the last one iterated wins.
                if (!snapshot.isEmpty()) {
                    for (Object item : snapshot) {
                        DocumentSnapshot document = (DocumentSnapshot) item;

                        activity.pendingTransferId = document.getId();

                        // pendingNote holds the joined first and last name and pendingReference
                        // holds the image URL. A missing name part shows up as null in the joined
                        // text.
                        activity.pendingNote = document.getString("firstName") + " " + document.getString("lastName");
                        activity.pendingReference = document.getString("profileImageUrl");

                        String name = document.getString("firstName") + " " + document.getString("lastName");

                        // ---------- Set recipient UI ------------
                        activity.recipientNameView.setText(name);

                        String profileUrl = document.getString("profileImageUrl");

                        // A null or empty image URL falls back to the bundled profile drawable
                        // instead of a Glide load.
                        if (profileUrl != null && !profileUrl.isEmpty()) {
                            Glide.with(activity.getApplicationContext()).load(profileUrl).into(activity.profileImageView);
                        } else {
                            activity.profileImageView.setImageResource(R.drawable.profile_user_color);
                        }

                        // The search view and the history are hidden and the recipient card is
                        // shown, leaving the amount field focused for input.
                        activity.recipientCard.setVisibility(View.VISIBLE);
                        activity.progressBar.setVisibility(View.GONE);
                        activity.emailSearchView.setVisibility(View.GONE);
                        activity.topUpHistoryLayout.setVisibility(View.GONE);
                        activity.recipientEmailView.setText(email);

                        activity.amountEditText.requestFocus();
                        // A new AmountTextWatcher in mode 5 is attached for each matching document
                        // iterated.
                        activity.amountEditText.addTextChangedListener(new AmountTextWatcher(activity, 5));
                    }
                } else {
                    // With no matches the search view stays visible and only the progress bar is
                    // hidden.
                    Toast.makeText(activity, "User not found", Toast.LENGTH_SHORT).show();
                    activity.progressBar.setVisibility(View.GONE);
                }

                break;
            }


            // ----- WithdrawActivity
            default: {
                // Reached for mode 8 and for any other unlisted mode, including negative ones;
                // target must be a WithdrawActivity.
                var activity = (WithdrawActivity) target;
                NumberFormat format = (DecimalFormat) payload;
                DocumentSnapshot snapshot = (DocumentSnapshot) result;

                int DEFAULT_FLAGS = WithdrawActivity.DEFAULT_FLAGS;

                boolean balanceExists = snapshot.exists();

                if (balanceExists) {
                    Double accountBalance = snapshot.getDouble("account_balance");

                    // A null account_balance sets 0.0 and does not fetch the p2p data.
                    if (accountBalance == null) {
                        activity.balanceValue = 0.0;
                    } else {
                        activity.balanceValue = accountBalance;

                        // The p2p document is fetched only when a real balance exists, and
                        // Source.SERVER skips the local cache. Its result goes to
                        // WithdrawDataListener and any failure to WithdrawDataFailureListener,
                        // both in mode 1.
                        activity.firestore.collection("appInfo")
                                .document("p2p")
                                .get(Source.SERVER)
                                .addOnSuccessListener(new WithdrawDataListener(activity, 1))
                                .addOnFailureListener(new WithdrawDataFailureListener(activity, 1));
                    }

                    // The balance text is set right away, without waiting for the p2p fetch.
                    activity.accountBalanceView.setText(format.format(activity.balanceValue));
                } else {
                    // With no document the text is built by string concatenation rather than the
                    // formatter, so it reads $0.0.
                    activity.balanceValue = 0.0;
                    activity.accountBalanceView.setText("$" + activity.balanceValue);
                }

                break;
            }
        
        }
    }
}
