/*
 * Fills account figures on the balance screen from a fetched Firestore document. The mode given at
 * construction picks the fields. Mode 0 handles account_balance. Any other mode handles
 * account_pending and then account_earned. Each value is first stored on the activity as a plain
 * double and then shown through the shared DecimalFormat, so other activity code reads the same
 * number the user sees.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.draleno.olinkwallet.AccountBalanceActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class AccountBalanceListener implements OnSuccessListener {
    /**
     * 0 selects the balance branch; every other value selects the pending-and-earned branch.
     */
    public final int mode;
    public final AccountBalanceActivity activity;
    public final DecimalFormat format;

    public AccountBalanceListener(AccountBalanceActivity accountBalanceActivity, DecimalFormat decimalFormat, int i) {
        this.mode = i;
        this.activity = accountBalanceActivity;
        this.format = decimalFormat;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        NumberFormat numberFormat = this.format;
        AccountBalanceActivity accountBalanceActivity = this.activity;
        DocumentSnapshot snapshot = (DocumentSnapshot) obj;
        switch (i) {
            case 0:
                int i2 = AccountBalanceActivity.INITIAL_STATE;
                accountBalanceActivity.getClass();
                if (snapshot.exists()) {
                    Double balance = snapshot.getDouble("account_balance");
                    // getDouble gives null when the field is absent, so the activity field falls
                    // back to 0.0 and never holds null; a stored 12.5 is shown as whatever the
                    // format renders for 12.5.
                    accountBalanceActivity.accountBalance = balance == null ? 0.0 : balance.doubleValue();
                    accountBalanceActivity.balanceText.setText(numberFormat.format(accountBalanceActivity.accountBalance));
                } else {
                    accountBalanceActivity.accountBalance = 0.0d;
                    // A missing document shows this fixed text instead of the formatted zero, so
                    // it can look different from a formatted 0.0.
                    accountBalanceActivity.balanceText.setText("$0.0");
                }
                break;
            default:
                int i3 = AccountBalanceActivity.INITIAL_STATE;
                accountBalanceActivity.getClass();
                if (snapshot.exists()) {
                    Double pending = snapshot.getDouble("account_pending");
                    accountBalanceActivity.accountPending = pending == null ? 0.0 : pending.doubleValue();
                    accountBalanceActivity.pendingText.setText(numberFormat.format(accountBalanceActivity.accountPending));
                } else {
                    accountBalanceActivity.accountPending = 0.0d;
                    accountBalanceActivity.pendingText.setText("$0.0");
                }
                // This read sits outside the exists check; when the document is missing it yields
                // null, so earned becomes 0.0 and is still shown through the format.
                Double earned = snapshot.getDouble("account_earned");
                accountBalanceActivity.accountEarned = earned == null ? 0.0 : earned.doubleValue();
                accountBalanceActivity.earnedText.setText(numberFormat.format(accountBalanceActivity.accountEarned));
                break;
        }
    }

}
