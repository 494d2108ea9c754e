/*
 * Validates a card top-up amount against limits and the account balance kept on the host activity,
 * then fills a fee summary and switches the visible panel to it. Every value is read from and
 * written to host.activity: topUpAmount is stored there first, then read back by each check and by
 * the fee math. Checks run in a fixed order, and the first failure shows a short toast and an
 * inline error, then returns with the panels unchanged. Nothing is submitted; the click only
 * previews the numbers.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draleno.olinkwallet.AccountBalanceActivity;

public final class CardTopUpClickListener implements View.OnClickListener {
    public final BalanceActionListener host;
    public final EditText amountInput;
    public final TextView flatFeeView;
    public final TextView percentFeeView;
    public final TextView feeAmountView;
    public final TextView totalView;
    public final TextView netView;
    public final TextView cardMaskView;
    public final TextView durationView;
    public final TextView balanceAfterView;
    public final LinearLayout summaryLayout;
    public final LinearLayout amountLayout;
    public final LinearLayout progressBarLayout;
    public final LinearLayout successLayout;

    public CardTopUpClickListener(BalanceActionListener host, EditText amountInput, TextView flatFeeView, TextView percentFeeView, TextView feeAmountView, TextView totalView, TextView netView, TextView cardMaskView, TextView durationView, TextView balanceAfterView, LinearLayout summaryLayout, LinearLayout amountLayout, LinearLayout progressBarLayout, LinearLayout successLayout) {
        this.host = host;
        this.amountInput = amountInput;
        this.flatFeeView = flatFeeView;
        this.percentFeeView = percentFeeView;
        this.feeAmountView = feeAmountView;
        this.totalView = totalView;
        this.netView = netView;
        this.cardMaskView = cardMaskView;
        this.durationView = durationView;
        this.balanceAfterView = balanceAfterView;
        this.summaryLayout = summaryLayout;
        this.amountLayout = amountLayout;
        this.progressBarLayout = progressBarLayout;
        this.successLayout = successLayout;
    }

    @Override
    public final void onClick(View view) {
        AccountBalanceActivity balanceActivity;
        if (this.amountInput.getText().toString().isEmpty()) {
            Toast.makeText(this.host.activity, "Enter top-up amount.", 0).show();
            this.amountInput.setError("Amount required to top-up card.");
            return;
        }
        // Stored before any check runs, so a rejected amount stays in topUpAmount until the next
        // click.
        this.host.activity.topUpAmount = AmountTextWatcher.amountOf(this.amountInput.getText());
        double amount = this.host.activity.topUpAmount;
        balanceActivity = this.host.activity;
        double minimum = balanceActivity.minimumTopUp;
        if (amount < minimum) {
            Toast.makeText(this.host.activity, "Minimum card top-up amount is $" + this.host.activity.minimumTopUp, 0).show();
            // The toast appends the raw double while the inline error uses %.0f, so a minimum of
            // 10 shows as "$10.0" in the toast and "$10" in the error.
            this.amountInput.setError("Minimum card top-up amount is $" + String.format("%.0f", new Object[]{Double.valueOf(this.host.activity.minimumTopUp)}));
            return;
        }
        double requested = this.host.activity.topUpAmount;
        balanceActivity = this.host.activity;
        double maximum = balanceActivity.maximumTopUp;
        if (requested > maximum) {
            Toast.makeText(this.host.activity, "Maximum card top-up amount is $" + this.host.activity.maximumTopUp, 0).show();
            this.amountInput.setError("Maximum card top-up amount is $" + String.format("%.0f", new Object[]{Double.valueOf(this.host.activity.maximumTopUp)}));
            return;
        }
        balanceActivity = this.host.activity;
        double balance = balanceActivity.accountBalance;
        balanceActivity = this.host.activity;
        if (balance < balanceActivity.topUpAmount) {
            Toast.makeText(this.host.activity, "Insufficient account balance", 0).show();
            this.amountInput.setError("Insufficient account balance");
            return;
        } else if (this.host.activity.accountBalance - this.host.activity.topUpAmount < 10.0d) {
            Toast.makeText(this.host.activity, "Minimum $10 must remain in account", 0).show();
            this.amountInput.setError("Minimum $10 must remain in account");
            return;
        } else {
            // Total fee is a percentage of the amount plus a flat fee
            balanceActivity = this.host.activity;
            // Example: amount 100, feeRate 0.02 and flatFee 1 give a percent fee of 2, a total fee
            // of 3 and a net of 97; the fee comes out of the amount, not the balance.
            double percentFee = balanceActivity.topUpAmount * balanceActivity.feeRate;
            balanceActivity = this.host.activity;
            double flatFee = balanceActivity.flatFee;
            double totalFee = (percentFee + flatFee);
            this.flatFeeView.setText(this.host.activity.currencyFormat.format(flatFee));
            // feeRate is a fraction; the label appends the raw double times 100 with no rounding,
            // so 0.5 shows as "50.0% Fee".
            this.percentFeeView.setText((this.host.activity.feeRate * 100.0d) + "% Fee");
            this.feeAmountView.setText(this.host.activity.currencyFormat.format(this.host.activity.topUpAmount * this.host.activity.feeRate));
            this.totalView.setText(this.host.activity.currencyFormat.format(totalFee));
            this.netView.setText(this.host.activity.currencyFormat.format(this.host.activity.topUpAmount - totalFee));
            TextView textView = this.cardMaskView;
            balanceActivity = this.host.activity;
            // Masks all but the last four characters; a card number shorter than four characters
            // makes substring throw.
            textView.setText("**** " + balanceActivity.cardNumber.substring(this.host.activity.cardNumber.length() - 4));
            this.durationView.setText(this.host.activity.durationMinutes + " Minutes");
            // Subtracts only the amount, so balance 150 and amount 100 show 50 whatever the fees
            // are.
            this.balanceAfterView.setText(this.host.activity.currencyFormat.format(this.host.activity.accountBalance - this.host.activity.topUpAmount));
            // 0 is View.VISIBLE and 8 is View.GONE, so only the summary panel remains on screen.
            this.summaryLayout.setVisibility(0);
            this.amountLayout.setVisibility(8);
            this.progressBarLayout.setVisibility(8);
            this.successLayout.setVisibility(8);
            return;
        }
    }
}
