/*
 * Handles three buttons on PendingPaymentActivity, picked by mode. Modes 0 and 1 choose the
 * individual or business card and move from the card chooser to the pending payment view. Any
 * other mode copies the account number to the clipboard. The choice is stored in the activity's
 * selectedCardType and cardFee, which the pending view then displays.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.draleno.olinkwallet.PendingPaymentActivity;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final PendingPaymentActivity activity;

    public PaymentOptionClickListener(PendingPaymentActivity pendingPaymentActivity, int mode) {
        this.mode = mode;
        this.activity = pendingPaymentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PendingPaymentActivity pendingPaymentActivity = this.activity;
                pendingPaymentActivity.selectedCardType = "Individual Card";
                // cardFee copies whatever text the fee view shows at click time, formatting
                // included, so it is a display string rather than a parsed amount.
                pendingPaymentActivity.cardFee = pendingPaymentActivity.individualCardFeeText.getText().toString();
                Toast.makeText(pendingPaymentActivity, "Individual Card Selected", 0).show();
                pendingPaymentActivity.pendingView.setVisibility(View.VISIBLE);
                pendingPaymentActivity.selectCardView.setVisibility(View.GONE);
                pendingPaymentActivity.feeText.setText(pendingPaymentActivity.cardFee);
                pendingPaymentActivity.selectedCardText.setText(pendingPaymentActivity.selectedCardType);
                return;
            }
            case 1: {
                PendingPaymentActivity pendingPaymentActivity = this.activity;
                pendingPaymentActivity.selectedCardType = "Business Card";
                pendingPaymentActivity.cardFee = pendingPaymentActivity.businessCardFeeText.getText().toString();
                Toast.makeText(pendingPaymentActivity, "Business Card Selected", 0).show();
                pendingPaymentActivity.pendingView.setVisibility(View.VISIBLE);
                pendingPaymentActivity.selectCardView.setVisibility(View.GONE);
                pendingPaymentActivity.feeText.setText(pendingPaymentActivity.cardFee);
                pendingPaymentActivity.selectedCardText.setText(pendingPaymentActivity.selectedCardType);
                return;
            }
            default: {
                // getSystemService("clipboard") is the Context.CLIPBOARD_SERVICE lookup. The
                // plain-text clip labelled "Account Number" replaces the current primary clip.
                PendingPaymentActivity pendingPaymentActivity = this.activity;
                ((ClipboardManager) pendingPaymentActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Account Number", pendingPaymentActivity.accountNumber));
                Toast.makeText(pendingPaymentActivity, "Copied", 0).show();
                return;
            }
        }
    }
}
