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
    public final TextView feeView;
    public final TextView totalView;
    public final double amount;
    public final TextView statusView;
    public final LinearLayout successLayout;
    public final LinearLayout failureLayout;
    public final LinearLayout progressLayout;
    public final ImageView qrImageView;
    public final LinearLayout detailsLayout;
    public final double feeRate;
    public final double netAmount;
    public final HashMap extras;

    public CardTopupWriteListener(CardTopupSession owner, String topupId, HashMap topupData, TextView feeView, TextView totalView, double amount, TextView statusView, LinearLayout successLayout, LinearLayout failureLayout, LinearLayout progressLayout, ImageView qrImageView, LinearLayout detailsLayout, double feeRate, double netAmount, HashMap extras) {
        this.owner = owner;
        this.topupId = topupId;
        this.topupData = topupData;
        this.feeView = feeView;
        this.totalView = totalView;
        this.amount = amount;
        this.statusView = statusView;
        this.successLayout = successLayout;
        this.failureLayout = failureLayout;
        this.progressLayout = progressLayout;
        this.qrImageView = qrImageView;
        this.detailsLayout = detailsLayout;
        this.feeRate = feeRate;
        this.netAmount = netAmount;
        this.extras = extras;
    }

    @Override
    public final void onSuccess(Object obj) {
        Task task = this.owner.activityRef.activity.firestore.collection("cardTopups").document(this.topupId).set(this.topupData);
        CardTopupSubmitListener cardTopupSubmitListener = new CardTopupSubmitListener(this.owner, this.topupData, this.feeView, this.totalView, this.amount, this.statusView, this.successLayout, this.failureLayout, this.progressLayout, this.qrImageView, this.detailsLayout, this.feeRate, this.netAmount, this.extras);
        task.addOnSuccessListener(cardTopupSubmitListener).addOnFailureListener(new FundingFailureListener(this.owner, 1));
    }
}
