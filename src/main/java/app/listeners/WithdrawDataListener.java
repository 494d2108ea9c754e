package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.WithdrawActivity;

public final class WithdrawDataListener implements OnSuccessListener {
    public final int action;
    public final WithdrawActivity activity;

    @Override
    public final void onSuccess(Object result) {
        switch(this.action) {
        case 0:
            x9.i settings = (x9.i) result;
            boolean exists = settings.a();
            WithdrawActivity withdraw = this.activity;
            u7.h snackbar;
            if (exists) {
                withdraw.selectedBankCode = settings.e("withdrawDuration");
                withdraw.usdValue = Double.parseDouble(settings.e("withdrawPercentage"));
                withdraw.maybeRate = settings.d("maxWithdraw");
                withdraw.maybeBalance = settings.d("minWithdraw");

                try {
                    if (Integer.parseInt(withdraw.selectedBankCode) > 60) {
                        withdraw.depositDurationView.setText(Integer.parseInt(withdraw.selectedBankCode) / 60 + " Hours");
                    } else {
                        withdraw.depositDurationView.setText(withdraw.selectedBankCode + " Minutes");
                    }

                    withdraw.firestore.a("banks").g("Birr", "currency").a(2).addOnSuccessListener(new BankQuerySuccessListener(withdraw, 1))
                            .addOnFailureListener(new BankQueryFailureListener(withdraw, 1));
                    withdraw.progressBar.setVisibility(4);
                } catch (NumberFormatException e) {
                    e.getMessage();
                    withdraw.depositDurationView.setText("Withdraw Unavailable");
                    withdraw.progressBar.setVisibility(4);
                    snackbar = u7.h.f(withdraw.rootView, "Withdraw Unavailable", 60000);
                    snackbar.g("Retry", new WithdrawRetryClickListener(this, 0));
                    snackbar.h();
                }
            } else {
                withdraw.depositDurationView.setText("Withdraw Unavailable");
                withdraw.progressBar.setVisibility(4);
                snackbar = u7.h.f(withdraw.rootView, "Failed to check withdraw data", 60000);
                snackbar.g("Retry", new WithdrawRetryClickListener(this, 1));
                snackbar.h();
            }
            return;
        default:
            x9.i prices = (x9.i) result;
            boolean pricesExist = prices.a();
            WithdrawActivity withdrawActivity = this.activity;
            if (pricesExist) {
                Object average = prices.b(x9.l_2.a("average"));
                if (average != null) {
                    withdrawActivity.accountNumber = String.valueOf(average);
                    String priceText = new StringBuilder().append(withdrawActivity.accountNumber).append(" ETB").toString();
                    withdrawActivity.p2pPriceView.setText(priceText);
                    withdrawActivity.amountInput.setEnabled(true);
                    withdrawActivity.progressBar.setVisibility(4);

                    try {
                        double price = Double.parseDouble(withdrawActivity.accountNumber);
                        withdrawActivity.birrBalanceView.setText(withdrawActivity.numberFormat.format(price * withdrawActivity.balanceValue) + " ETB");
                    } catch (NumberFormatException e) {
                        withdrawActivity.birrBalanceView.setText("Error calculating account balance in ETB");
                    }
                } else {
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
