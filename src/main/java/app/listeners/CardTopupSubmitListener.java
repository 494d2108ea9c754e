/*
 * Completes the card top-up dialog after the request write succeeds. It swaps the progress view
 * for the success view and shows the masked card number, the amount and the countdown length. It
 * copies the balance and pending values, computed before the write, into the activity's cached
 * fields and labels, then has the activity reload its top-up list.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.AccountBalanceActivity;

import java.util.HashMap;

/**
 * The cardTopups request is written: the dialog shows its success view and the screen the new
 * balance, pending amount and list.
 */
public final class CardTopupSubmitListener implements OnSuccessListener {
    public final CardTopupSession owner;
    public final HashMap topupData;
    public final TextView cardNumberText;
    public final TextView amountText;
    public final double amount;
    public final TextView durationText;
    public final LinearLayout successLayout;
    public final LinearLayout confirmationLayout;
    public final LinearLayout progressLayout;
    public final ImageView closeButton;
    public final LinearLayout amountLayout;
    public final double accountPending;
    public final double accountBalance;
    public final HashMap userData;

    public CardTopupSubmitListener(CardTopupSession owner, HashMap topupData, TextView cardNumberText, TextView amountText, double amount, TextView durationText, LinearLayout successLayout, LinearLayout confirmationLayout, LinearLayout progressLayout, ImageView closeButton, LinearLayout amountLayout, double accountPending, double accountBalance, HashMap userData) {
        this.owner = owner;
        this.topupData = topupData;
        this.cardNumberText = cardNumberText;
        this.amountText = amountText;
        this.amount = amount;
        this.durationText = durationText;
        this.successLayout = successLayout;
        this.confirmationLayout = confirmationLayout;
        this.progressLayout = progressLayout;
        this.closeButton = closeButton;
        this.amountLayout = amountLayout;
        this.accountPending = accountPending;
        this.accountBalance = accountBalance;
        this.userData = userData;
    }

    @Override
    public final void onSuccess(Object o) {
        // The activity is reached through the session's BalanceActionListener, the same one the
        // session read its amounts from.
        AccountBalanceActivity activity = owner.activityRef.activity;
        progressLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Shows only the last four characters. For example, "1234567890123456" displays as "****
        // 3456". substring throws StringIndexOutOfBoundsException if cardNumber has fewer than
        // four characters.
        cardNumberText.setText("**** " + activity.cardNumber.substring(activity.cardNumber.length() - 4));
        amountText.setText(activity.currencyFormat.format(amount));
        durationText.setText(activity.durationMinutes + " Minutes");
        // The cached fields are updated as well as the labels because the next top-up computes its
        // new balance and pending from them.
        activity.accountBalance = accountBalance;
        activity.accountPending = accountPending;
        activity.balanceText.setText(activity.currencyFormat.format(accountBalance));
        activity.pendingText.setText(activity.currencyFormat.format(accountPending));
        // Reloads the top-up list after the cached values and labels are in place.
        activity.loadTopups();
    }
}
