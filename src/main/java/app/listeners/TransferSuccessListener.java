/*
 * Runs after a transfer task succeeds on TransferMoneyActivity. It lowers the locally cached
 * balance, records a two-sided transaction document in the transactions collection, shows a
 * receipt and resets the form for another transfer. The Firestore write is started but not
 * awaited, so the success toast and receipt appear whatever its outcome; that outcome goes to
 * TransactionRecordSuccessListener and TransactionRecordFailureListener. Several pending fields
 * are read from the activity before pendingTransferId is cleared at the end.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.TransferMoneyActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TransferSuccessListener implements OnSuccessListener {
    public final TransferMoneyActivity activity;
    public final double amount;
    public final String recipientId;
    public final LinearLayout sentLayout;
    public final LinearLayout receivedLayout;
    public final ImageView receiptImage;
    public final LinearLayout formLayout;
    public final TextView transactionIdView;
    public final TextView recipientNameView;
    public final TextView amountView;
    public final TextView dateView;

    public TransferSuccessListener(TransferMoneyActivity activity, double amount, String recipientId, LinearLayout sentLayout, LinearLayout receivedLayout, ImageView receiptImage, LinearLayout formLayout, TextView transactionIdView, TextView recipientNameView, TextView amountView, TextView dateView) {
        this.activity = activity;
        this.amount = amount;
        this.recipientId = recipientId;
        this.sentLayout = sentLayout;
        this.receivedLayout = receivedLayout;
        this.receiptImage = receiptImage;
        this.formLayout = formLayout;
        this.transactionIdView = transactionIdView;
        this.recipientNameView = recipientNameView;
        this.amountView = amountView;
        this.dateView = dateView;
    }

    @Override
    public final void onSuccess(Object result) {
        TransferMoneyActivity transferActivity = this.activity;
        double balance = transferActivity.pendingAmount;
        double sentAmount = this.amount;
        // Only the in-memory balance changes here: with pendingAmount 100.0 and amount 25.0, it
        // becomes 75.0.
        transferActivity.pendingAmount = balance - sentAmount;
        com.google.firebase.Timestamp instant = com.google.firebase.Timestamp.now();
        Date date = instant.toDate();
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm a");
        // The id is the current time in milliseconds as text, and the same string goes into the
        // stored record and onto the receipt.
        String transactionId = String.valueOf(System.currentTimeMillis());
        Map transaction = new HashMap();
        transaction.put("transactionId", transactionId);
        transaction.put("date", instant);

        String value = this.activity.pendingTransferId;
        // participants pairs recipientId with pendingTransferId, and the details list below keeps
        // those same two ids in sent-then-received order.
        transaction.put("participants", Arrays.asList(this.recipientId, value));
        Map sentDetails = new HashMap();

        value = this.recipientId;
        sentDetails.put("userId", value);
        value = this.activity.username;
        sentDetails.put("name", value);
        value = this.activity.profileImageUrl;
        sentDetails.put("profileUrl", value);
        // The sent entry stores the amount negated, so 25.0 is stored as -25.0, with its name and
        // profile fields taken from username and profileImageUrl.
        sentDetails.put("amount", -sentAmount);
        sentDetails.put("transactionType", "sent");
        Map receivedDetails = new HashMap();

        value = this.activity.pendingTransferId;
        receivedDetails.put("userId", value);
        value = this.activity.pendingNote;
        receivedDetails.put("name", value);
        value = this.activity.pendingReference;
        receivedDetails.put("profileUrl", value);
        // The received entry stores the positive amount and takes its name and profileUrl from
        // pendingNote and pendingReference.
        receivedDetails.put("amount", sentAmount);
        receivedDetails.put("transactionType", "received");
        transaction.put("details", Arrays.asList(sentDetails, receivedDetails));
        this.activity.firestore.collection("transactions")
                .add(transaction).addOnSuccessListener(new TransactionRecordSuccessListener(4)).addOnFailureListener(new TransactionRecordFailureListener(2));
        android.widget.Toast.makeText(this.activity, "Money Sent Successfully!", android.widget.Toast.LENGTH_LONG).show();
        this.sentLayout.setVisibility(8);
        this.receivedLayout.setVisibility(0);
        this.receiptImage.setVisibility(0);
        this.activity.recipientCard.setVisibility(8);
        this.formLayout.setVisibility(8);
        TextView textView = this.transactionIdView;
        textView.setText(transactionId);
        textView = this.recipientNameView;
        value = this.activity.pendingNote;
        textView.setText(value);
        textView = this.amountView;
        // The receipt amount uses the activity's currencyFormat. The date uses the device default
        // locale with day, short month, year, 12-hour time and an AM/PM marker.
        value = this.activity.currencyFormat.format(sentAmount);
        textView.setText(value);
        textView = this.dateView;
        String formattedDate = formatter.format(date);
        textView.setText(formattedDate);
        this.activity.emailSearchView.setVisibility(0);
        transferActivity = this.activity;
        String empty = "";
        transferActivity.amountEditText.setText(empty);
        transferActivity.recipientNameView.setText(empty);
        transferActivity.recipientEmailView.setText(empty);
        // pendingTransferId is cleared only after every read of it above, so no earlier step sees
        // null; loadTransactions then refreshes the history list.
        transferActivity.pendingTransferId = null;
        transferActivity.loadTransactions();
    }
}
