/*
 * Processes Firestore documents for the withdraw screen: action 0 handles the withdraw settings
 * and any other code handles the price document. A successful settings read fills in the limits
 * and the duration label, then starts a server-only query for Birr banks. When the settings fail,
 * a sixty-second snackbar appears whose Retry button goes through WithdrawRetryClickListener. The
 * price branch stores the average price and converts the balance to ETB.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.WithdrawActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Source;

public final class WithdrawDataListener implements OnSuccessListener {
    public final int action;
    public final WithdrawActivity activity;

    @Override
    public final void onSuccess(Object result) {
        switch(this.action) {
        case 0:
            DocumentSnapshot settings = (DocumentSnapshot) result;
            boolean exists = settings.exists();
            WithdrawActivity withdraw = this.activity;
            Snackbar snackbar;
            if (exists) {
                withdraw.withdrawReference = settings.getString("withdrawDuration");
                // withdrawPercentage is stored as text in the document and parsed to a double
                // here, while the two limits are read directly as numbers.
                withdraw.withdrawPercentage = Double.parseDouble(settings.getString("withdrawPercentage"));
                withdraw.maxWithdraw = settings.getDouble("maxWithdraw");
                withdraw.minWithdraw = settings.getDouble("minWithdraw");

                try {
                    // withdrawDuration is in minutes. Above 60 it is shown in whole hours by
                    // integer division, so 150 shows "2 Hours", while 60 itself shows "60
                    // Minutes".
                    if (Integer.parseInt(withdraw.withdrawReference) > 60) {
                        withdraw.depositDurationView.setText(Integer.parseInt(withdraw.withdrawReference) / 60 + " Hours");
                    } else {
                        withdraw.depositDurationView.setText(withdraw.withdrawReference + " Minutes");
                    }

                    // Source.SERVER bypasses the local cache. The spinner is hidden right after
                    // the query starts, not when it completes.
                    withdraw.firestore.collection("banks").whereEqualTo("currency", "Birr").get(Source.SERVER).addOnSuccessListener(new WithdrawDataSuccessListener(withdraw, 1))
                            .addOnFailureListener(new WithdrawFailureListener(withdraw, 1));
                    withdraw.progressBar.setVisibility(4);
                } catch (NumberFormatException e) {
                    e.getMessage();
                    withdraw.depositDurationView.setText("Withdraw Unavailable");
                    withdraw.progressBar.setVisibility(4);
                    snackbar = Snackbar.make(withdraw.rootView, "Withdraw Unavailable", 60000);
                    snackbar.setAction("Retry", new WithdrawRetryClickListener(this, 0));
                    snackbar.show();
                }
            } else {
                withdraw.depositDurationView.setText("Withdraw Unavailable");
                withdraw.progressBar.setVisibility(4);
                snackbar = Snackbar.make(withdraw.rootView, "Failed to check withdraw data", 60000);
                snackbar.setAction("Retry", new WithdrawRetryClickListener(this, 1));
                snackbar.show();
            }
            return;
        default:
            DocumentSnapshot prices = (DocumentSnapshot) result;
            boolean pricesExist = prices.exists();
            WithdrawActivity withdrawActivity = this.activity;
            if (pricesExist) {
                Object average = prices.get(FieldPath.of("average"));
                if (average != null) {
                    // The average is kept as text in accountNumber and also drives the price
                    // label; for example, 120.5 shows as "120.5 ETB".
                    withdrawActivity.accountNumber = String.valueOf(average);
                    String priceText = new StringBuilder().append(withdrawActivity.accountNumber).append(" ETB").toString();
                    withdrawActivity.p2pPriceView.setText(priceText);
                    withdrawActivity.amountInput.setEnabled(true);
                    withdrawActivity.progressBar.setVisibility(4);

                    try {
                        double price = Double.parseDouble(withdrawActivity.accountNumber);
                        // The ETB balance is the price times balanceValue, so 120.5 × 10 = 1205,
                        // passed through numberFormat. The amount input is already enabled even if
                        // this conversion fails.
                        withdrawActivity.birrBalanceView.setText(withdrawActivity.numberFormat.format(price * withdrawActivity.balanceValue) + " ETB");
                    } catch (NumberFormatException e) {
                        withdrawActivity.birrBalanceView.setText("Error calculating account balance in ETB");
                    }
                } else {
                    // A null average and a missing price document both end in
                    // WithdrawActivity.showPriceError.
                    WithdrawActivity.showPriceError(withdrawActivity);
                }
            } else {
                WithdrawActivity.showPriceError(withdrawActivity);
            }
            return;
        }
    }

    public WithdrawDataListener(WithdrawActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
