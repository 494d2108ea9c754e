/*
 * Starts a money transfer after a local balance check. If the amount does not exceed
 * activity.pendingAmount, it swaps the form for a loading layout and runs a Firestore transaction
 * built by TransferTransactionCallback. The same layouts go to TransferSuccessListener and
 * TransferFailureListener, so each outcome can change the screen again. The four text views go
 * only to the success listener.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draleno.olinkwallet.TransferMoneyActivity;

public final class TransferClickListener implements View.OnClickListener {
    public final TransferMoneyActivity activity;
    public final ImageView arrowIcon;
    public final double amount;
    public final TextView fourthView;
    public final TextView thirdView;
    public final TextView secondView;
    public final TextView firstView;
    public final LinearLayout buttonLayout;
    public final LinearLayout formLayout;
    public final LinearLayout loadingLayout;

    /**
     * Argument order differs from field order. The first LinearLayout becomes loadingLayout, the
     * second formLayout and the third buttonLayout. The text views map in order to firstView
     * through fourthView.
     */
    public TransferClickListener(TransferMoneyActivity transferMoneyActivity, double amount, LinearLayout linearLayout,
                                 ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView,
                                 TextView textView2, TextView textView3, TextView textView4) {
        this.activity = transferMoneyActivity;
        this.amount = amount;
        this.loadingLayout = linearLayout;
        this.arrowIcon = imageView;
        this.formLayout = linearLayout2;
        this.buttonLayout = linearLayout3;
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
        this.fourthView = textView4;
    }

    @Override
    public final void onClick(View view) {
        TransferMoneyActivity transferMoneyActivity = this.activity;
        double pendingAmount = transferMoneyActivity.pendingAmount;

        double amount = this.amount;
        // An equal amount is allowed. With pendingAmount 50, an amount of 50 proceeds, while 50.01
        // shows a toast and changes no views.
        if (amount > pendingAmount) {
            Toast.makeText(transferMoneyActivity, "Insufficient balance", Toast.LENGTH_SHORT).show();
            return;
        }
        LinearLayout linearLayout = this.loadingLayout;
        // Views switch to the loading state before the transaction starts. The result listeners
        // are handed these same views.
        linearLayout.setVisibility(View.VISIBLE);

        ImageView imageView = this.arrowIcon;
        imageView.setVisibility(View.GONE);

        LinearLayout linearLayout2 = this.formLayout;
        linearLayout2.setVisibility(View.GONE);

        LinearLayout linearLayout3 = this.buttonLayout;
        linearLayout3.setVisibility(View.GONE);

        // Requires a signed-in user on activity.auth. The uid goes to both the transaction
        // callback and the success listener.
        String userId = this.activity.auth.getCurrentUser().getUid();
        this.activity.firestore.runTransaction(new TransferTransactionCallback(this.activity, userId, amount)).addOnSuccessListener(new TransferSuccessListener(this.activity, amount, userId, linearLayout2, linearLayout3, imageView, linearLayout, this.firstView, this.secondView, this.thirdView, this.fourthView)).addOnFailureListener(new TransferFailureListener(this.activity, linearLayout, linearLayout2, linearLayout3, imageView));

    }
}
