/*
 * Resets the recipient area of TransferMoneyActivity when a dialog closes, but only if the given
 * panel is visible at that moment. It hides the recipient card, brings back email search and
 * top-up history, and clears the amount and recipient text.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.draleno.olinkwallet.TransferMoneyActivity;

public final class TransferDismissListener implements DialogInterface.OnDismissListener {
    public final TransferMoneyActivity activity;
    public final LinearLayout panel;

    public TransferDismissListener(TransferMoneyActivity transferMoneyActivity, LinearLayout linearLayout) {
        this.activity = transferMoneyActivity;
        this.panel = linearLayout;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int initialStep = TransferMoneyActivity.INITIAL_STEP;
        TransferMoneyActivity transferMoneyActivity = this.activity;
        transferMoneyActivity.getClass();
        LinearLayout linearLayout = this.panel;
        // 0 is View.VISIBLE. When the panel is INVISIBLE or GONE, dismissing the dialog leaves the
        // screen unchanged.
        if (linearLayout.getVisibility() == 0) {
            transferMoneyActivity.recipientCard.setVisibility(View.GONE);
            transferMoneyActivity.emailSearchView.setVisibility(View.VISIBLE);
            transferMoneyActivity.topUpHistoryLayout.setVisibility(View.VISIBLE);
            transferMoneyActivity.amountEditText.setText("");
            transferMoneyActivity.recipientNameView.setText("");
            transferMoneyActivity.recipientEmailView.setText("");
        }
    }
}
