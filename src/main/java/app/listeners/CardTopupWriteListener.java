/*
 * Forms one link in a chain of Firestore callbacks for a card top-up. When the prior task
 * succeeds, it writes the prepared topupData map as the document cardTopups/topupId. It then hands
 * every captured view and value to a CardTopupSubmitListener, which runs after that write. The
 * prior task's result is ignored, and all fields pass forward unchanged, so the next step sees the
 * views and amounts chosen when this listener was built.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;


public final class CardTopupWriteListener implements OnSuccessListener {
    public final CardTopupSession owner;
    public final String topupId;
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

    public CardTopupWriteListener(CardTopupSession owner, String topupId, HashMap topupData, TextView cardNumberText, TextView amountText, double amount, TextView durationText, LinearLayout successLayout, LinearLayout confirmationLayout, LinearLayout progressLayout, ImageView closeButton, LinearLayout amountLayout, double accountPending, double accountBalance, HashMap userData) {
        this.owner = owner;
        this.topupId = topupId;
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
    public final void onSuccess(Object obj) {
        // set replaces the whole document under topupId, so reusing an id overwrites an earlier
        // top-up record instead of merging into it.
        Task task = this.owner.activityRef.activity.firestore.collection("cardTopups").document(this.topupId).set(this.topupData);
        CardTopupSubmitListener cardTopupSubmitListener = new CardTopupSubmitListener(this.owner, this.topupData, this.cardNumberText, this.amountText, this.amount, this.durationText, this.successLayout, this.confirmationLayout, this.progressLayout, this.closeButton, this.amountLayout, this.accountPending, this.accountBalance, this.userData);
        // If the write fails, FundingFailureListener mode 1 shows the funding-request toast, and
        // the submit listener is never called.
        task.addOnSuccessListener(cardTopupSubmitListener).addOnFailureListener(new FundingFailureListener(this.owner, 1));
    }
}
