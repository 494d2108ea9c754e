/*
 * Handles the two buttons of WithdrawActivity by kind. Kind 0 checks the entered dollar amount
 * against the limits and the balance, and if every check passes it shows the confirmation layout.
 * Any other kind submits the request. Submission reads the amount again, builds a withdraw record
 * with an id made on the device, and runs a Firestore transaction through
 * WithdrawTransactionCallback. It then hands the record, the new pending total and the new balance
 * to WithdrawSuccessListener.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.draleno.olinkwallet.WithdrawActivity;

import java.util.HashMap;
import com.google.firebase.firestore.FieldValue;

public final class WithdrawClickListener implements View.OnClickListener {

    public final int kind;
    public final WithdrawActivity activity;

    public WithdrawClickListener(WithdrawActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        WithdrawActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The checks run in order and stop at the first failure: minimum, maximum,
                // balance, then the $10 that must remain.
                if (!activity.amountInput.getText().toString().isEmpty()) {
                    double amount = AmountTextWatcher.amountOf(activity.amountInput.getText());
                    if (amount < activity.minWithdraw) {
                        Toast.makeText(activity, "Minimum withdraw amount is $" + activity.minWithdraw, Toast.LENGTH_SHORT).show();
                        // The toast shows the raw double while the error rounds with %.0f. A
                        // minimum of 5.5 therefore reads $5.5 in the toast and $6 in the field.
                        activity.amountInput.setError("Minimum withdraw amount is $" + String.format("%.0f", Double.valueOf(activity.minWithdraw)));
                        return;
                    } else if (amount > activity.maxWithdraw) {
                        Toast.makeText(activity, "Maximum withdraw amount is $" + activity.maxWithdraw, Toast.LENGTH_SHORT).show();
                        activity.amountInput.setError("Maximum withdraw amount is $" + String.format("%.0f", Double.valueOf(activity.maxWithdraw)));
                        return;
                    } else if (activity.balanceValue < amount) {
                        Toast.makeText(activity, "Insufficient account balance", Toast.LENGTH_SHORT).show();
                        activity.amountInput.setError("Insufficient account balance");
                        return;
                    } else if (activity.balanceValue - amount < 10.0d) {
                        Toast.makeText(activity, "Minimum $10 must remain in account", Toast.LENGTH_SHORT).show();
                        activity.amountInput.setError("Minimum $10 must remain in account");
                        return;
                    } else {
                        // Passing every check only swaps the fee layout for the confirmation
                        // layout. Nothing is written until the other kind runs.
                        activity.confirmationLayout.setVisibility(0);
                        activity.feeLayout.setVisibility(8);

                        return;
                    }
                } else {
                    Toast.makeText(activity, "Enter withdraw amount.", Toast.LENGTH_SHORT).show();
                    activity.amountInput.setError("Amount required to withdraw.");
                    return;
                }
            default:
                // The amount is read again here, so an edit made after confirmation is used. This
                // path repeats only the balance check, not the minimum, maximum or $10 rule.
                activity.pendingAmount = AmountTextWatcher.amountOf(activity.amountInput.getText());
                if (activity.accountInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, "Enter your account number", Toast.LENGTH_SHORT).show();
                    activity.accountInput.setError("Enter your account number");
                    return;
                }
                double pendingAmount = activity.pendingAmount;
                if (pendingAmount > activity.balanceValue) {
                    Toast.makeText(activity, "Insufficient account balance", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.progressBar.setVisibility(0);
                // document() with no path only creates a reference with a random id and writes
                // nothing. The id ties the record together.
                String withdrawId = activity.firestore.collection("withdraws").document().getId();
                HashMap<String, Object> withdrawData = new HashMap<>();
                withdrawData.put("withdrawId", withdrawId);
                withdrawData.put("userId", activity.userId);
                withdrawData.put("amountBirr", activity.convertedDollarView.getText().toString());
                withdrawData.put("amountDollar", activity.pendingAmount);
                withdrawData.put("amountWithdraw", activity.convertedUsdView.getText().toString());
                withdrawData.put("status", "Pending");
                withdrawData.put("timestamp", FieldValue.serverTimestamp());
                withdrawData.put("userEmail", activity.userEmail);
                withdrawData.put("phoneNumber", activity.phoneNumber);
                withdrawData.put("userName", activity.userName);
                withdrawData.put("cardId", activity.cardId);
                // countdownDuration must parse as an int. Otherwise parseInt throws, and by then
                // the progress bar is already visible.
                withdrawData.put("countdownDuration", Integer.parseInt(activity.withdrawReference));
                withdrawData.put("fee", activity.feeDetailView.getText().toString());
                withdrawData.put("bankName", activity.bankName);
                withdrawData.put("bankAccountNumber", activity.accountInput.getText().toString());
                // Example: a pending total of 20, a balance of 100 and an amount of 30 give a new
                // pending total of 50 and a new balance of 70.
                double accountPending = activity.accountPending + pendingAmount;
                HashMap<String, Object> pendingAmountMap = new HashMap<>();
                pendingAmountMap.put("account_pending", Double.valueOf(accountPending));
                double balanceDeduction = activity.balanceValue - pendingAmount;
                HashMap<String, Object> balanceMap = new HashMap<>();
                balanceMap.put("account_balance", Double.valueOf(balanceDeduction));
                // The transaction callback gets the amount. The success listener gets the id, the
                // record, the new pending total, the new balance and the balance map. Failures go
                // to FailureToastListener with kind 0.
                activity.firestore.runTransaction(new WithdrawTransactionCallback(activity, pendingAmount))
                        .addOnSuccessListener(new WithdrawSuccessListener(this, withdrawId, withdrawData, accountPending, balanceDeduction, balanceMap))
                        .addOnFailureListener(new FailureToastListener(this, 0));
                return;
        }
    }
}
