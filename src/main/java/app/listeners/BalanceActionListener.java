/*
 * Handles clicks on the account balance screen, choosing one of three actions by the code given at
 * construction. Code 0 reports the earned balance in a toast, code 1 opens the withdraw screen
 * with the user's account details, and any other code builds and shows the card top-up dialog. In
 * the dialog, the amount, confirmation, progress and success layouts are separate sections. The
 * fund and confirm buttons get listeners that receive those sections and the text views they fill,
 * and the back key steps from confirmation back to the amount section.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.WithdrawActivity;

public final class BalanceActionListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own cases; every other value opens the top-up dialog.
     */
    public final int action;
    public final AccountBalanceActivity activity;

    public BalanceActionListener(AccountBalanceActivity accountBalanceActivity, int action) {
        this.action = action;
        this.activity = accountBalanceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccountBalanceActivity earningsActivity = this.activity;
                // Only a positive amount is reported; zero or negative shows the no-balance
                // message. The double is appended by string concatenation, so 12.5 shows as $12.5
                // and 10 as $10.0.
                if (earningsActivity.accountEarned > 0.0d) {
                    Toast.makeText(earningsActivity, "You have earned $" + earningsActivity.accountEarned, 0).show();
                } else {
                    Toast.makeText(earningsActivity, "No Earned Balance", 0).show();
                }
                return;
            case 1:
                AccountBalanceActivity sourceActivity = this.activity;
                Intent intent = new Intent(sourceActivity, (Class<?>) WithdrawActivity.class);
                // The five account values are copied from the activity's fields at click time
                // under these exact key names; renaming a key changes what the next screen
                // receives.
                intent.putExtra("user_id", sourceActivity.userId);
                intent.putExtra("card_id", sourceActivity.cardId);
                intent.putExtra("userEmail", sourceActivity.userEmail);
                intent.putExtra("phoneNumber", sourceActivity.phoneNumber);
                intent.putExtra("userName", sourceActivity.userName);
                sourceActivity.startActivity(intent);
                return;
            default:
                AccountBalanceActivity hostActivity = this.activity;
                // Uses the TransparentDialog style and inflates dialog_topup_card anew on each
                // click, so every opening starts from a fresh set of views.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(hostActivity, R.style.TransparentDialog);
                View dialogView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_topup_card, null);
                dialogBuilder.setView(dialogView);
                LinearLayout amountLayout = (LinearLayout) dialogView.findViewById(R.id.amountLayout);
                LinearLayout confirmationLayout = (LinearLayout) dialogView.findViewById(R.id.confirmationLayout);
                LinearLayout progressBarLayout = (LinearLayout) dialogView.findViewById(R.id.progressBarLayout);
                LinearLayout successLayout = (LinearLayout) dialogView.findViewById(R.id.successLayout);
                EditText amountEditText = (EditText) dialogView.findViewById(R.id.fund_card_amount_edittext);
                Button fundCardButton = (Button) dialogView.findViewById(R.id.fund_card_button);
                ImageView closeButton = (ImageView) dialogView.findViewById(R.id.btnClose);
                TextView amountText = (TextView) dialogView.findViewById(R.id.tvAmount);
                TextView cardNumberText = (TextView) dialogView.findViewById(R.id.tvCardNumber);
                TextView flatFeeText = (TextView) dialogView.findViewById(R.id.tvFeeFlatDeposit);
                TextView percentageFeeLabel = (TextView) dialogView.findViewById(R.id.tvPercentageFeeTextView);
                TextView percentageFeeText = (TextView) dialogView.findViewById(R.id.tvFeePercentageDeposit);
                TextView totalFeeText = (TextView) dialogView.findViewById(R.id.tvFeeTotalDeposit);
                TextView durationText = (TextView) dialogView.findViewById(R.id.tvDurationTopup);
                TextView remainingAmountText = (TextView) dialogView.findViewById(R.id.tvRemainingAmount);
                Button confirmButton = (Button) dialogView.findViewById(R.id.btnConfirm);
                TextView cardNumberSuccessText = (TextView) dialogView.findViewById(R.id.tvCardNumberSuccess);
                TextView durationSuccessText = (TextView) dialogView.findViewById(R.id.tvDurationTopupSuccess);
                TextView amountSuccessText = (TextView) dialogView.findViewById(R.id.tvAmountSuccess);
                // The dialog is created before the wiring because the key listener is attached to
                // it and the close listener is given the Dialog instance.
                Dialog dialog = dialogBuilder.create();
                // A back-key release while confirmationLayout is visible hides it and reshows
                // amountLayout, consuming the key; otherwise the key is left to the dialog's
                // normal handling.
                dialog.setOnKeyListener(new LayoutSwitchKeyListener(confirmationLayout, amountLayout));
                // The fund button's listener gets this listener plus the amount input, the fee and
                // summary views, and all four sections.
                fundCardButton.setOnClickListener(new CardTopUpClickListener(this, amountEditText, flatFeeText, percentageFeeLabel, percentageFeeText, totalFeeText, amountText, cardNumberText, durationText, remainingAmountText, confirmationLayout, amountLayout, progressBarLayout, successLayout));
                // closeButton is passed to CardTopupSession and also gets its own click listener
                // below.
                confirmButton.setOnClickListener(new CardTopupSession(this, confirmationLayout, progressBarLayout, closeButton, amountLayout, successLayout, cardNumberSuccessText, amountSuccessText, durationSuccessText));
                closeButton.setOnClickListener(new app.handlers.IntArgListener(dialog, 5));
                dialog.show();
                return;
        }
    }
}
