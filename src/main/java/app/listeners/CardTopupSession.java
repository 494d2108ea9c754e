/*
 * Starts a card top-up from the confirmation dialog. The dialog switches to its progress view,
 * then the fee and the net amount are worked out, a new cardTopups document id is reserved and the
 * request fields are gathered. The balance move on the user's document is written first, as a
 * merge. The request map and the views go to the success listener, and a failure goes to
 * FundingFailureListener mode 0.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.draleno.olinkwallet.AccountBalanceActivity;

import java.util.HashMap;

/**
 * Confirm button of the card top-up dialog: moves the amount from the balance to pending on the
 * users document, then (CardTopupWriteListener) writes the cardTopups request.
 */
public final class CardTopupSession implements View.OnClickListener {
    public final BalanceActionListener activityRef;
    public final LinearLayout confirmationLayout;
    public final LinearLayout progressLayout;
    public final ImageView closeButton;
    public final LinearLayout amountLayout;
    public final LinearLayout successLayout;
    public final TextView cardNumberText;
    public final TextView amountText;
    public final TextView durationText;

    public CardTopupSession(BalanceActionListener activityRef, LinearLayout confirmationLayout, LinearLayout progressLayout, ImageView closeButton, LinearLayout amountLayout, LinearLayout successLayout, TextView cardNumberText, TextView amountText, TextView durationText) {
        this.activityRef = activityRef;
        this.confirmationLayout = confirmationLayout;
        this.progressLayout = progressLayout;
        this.closeButton = closeButton;
        this.amountLayout = amountLayout;
        this.successLayout = successLayout;
        this.cardNumberText = cardNumberText;
        this.amountText = amountText;
        this.durationText = durationText;
    }

    @Override
    public final void onClick(View view) {
        AccountBalanceActivity activity = activityRef.activity;
        // Confirm and close are hidden while the writes run, so the request cannot be confirmed
        // twice from this view.
        confirmationLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        double amount = activity.topUpAmount;
        // The fee is a proportional part plus a flat part. For example, amount 100 with feeRate
        // 0.02 and flatFee 1 gives totalFee 3 and amountFund 97.
        double totalFee = amount * activity.feeRate + activity.flatFee;
        // document() with no path makes a fresh random id on the device; nothing is written here,
        // and the id is kept for the later write.
        String topupId = activity.firestore.collection("cardTopups").document().getId();
        HashMap<String, Object> topupData = new HashMap<>();
        topupData.put("userId", activity.userId);
        topupData.put("amount", amount);
        topupData.put("amountFund", amount - totalFee);
        topupData.put("status", "Pending");
        // serverTimestamp is filled in by Firestore when the write happens, so the stored time
        // comes from the server and not the device clock.
        topupData.put("timestamp", FieldValue.serverTimestamp());
        topupData.put("userEmail", activity.userEmail);
        topupData.put("phoneNumber", activity.phoneNumber);
        topupData.put("userName", activity.userName);
        topupData.put("cardId", activity.cardId);
        // durationMinutes is held as a string. Integer.parseInt throws NumberFormatException on a
        // non-numeric value, and that happens before any Firestore call is made.
        topupData.put("countdownDuration", Integer.parseInt(activity.durationMinutes));
        // The fee is stored as text formatted by currencyFormat, not as a number.
        topupData.put("feeDetails", activity.currencyFormat.format(totalFee));
        // The whole amount, fee included, moves from balance to pending. For example, balance 500,
        // pending 0 and amount 100 give 400 and 100.
        double accountPending = activity.accountPending + amount;
        double accountBalance = activity.accountBalance - amount;
        HashMap<String, Object> userData = new HashMap<>();
        userData.put("account_balance", accountBalance);
        userData.put("account_pending", accountPending);
        // SetOptions.merge overwrites only the two balance fields and keeps the rest of the users
        // document.
        activity.firestore.collection("users").document(activity.userId).set(userData, SetOptions.merge())
                .addOnSuccessListener(new CardTopupWriteListener(this, topupId, topupData, cardNumberText, amountText, amount, durationText, successLayout, confirmationLayout, progressLayout, closeButton, amountLayout, accountPending, accountBalance, userData))
                .addOnFailureListener(new FundingFailureListener(this, 0));
    }
}
