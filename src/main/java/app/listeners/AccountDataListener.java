package app.listeners;

import android.view.View;
import android.widget.Toast;

import c7.IntArgListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.TransactionsActivity;

/**
 * Success handler for one document read, with mode fixing the target type. 0 is
 * AccountBalanceActivity, 1 DepositAccountCryptoActivity, 2 DepositCardCryptoActivity, 3
 * PendingPaymentActivity, otherwise TransactionsActivity. A mismatched target fails with
 * ClassCastException.
 */
public final class AccountDataListener implements OnSuccessListener {
    public final int mode;
    public final g.h target;

    public AccountDataListener(g.h hVar, int i) {
        this.mode = i;
        this.target = hVar;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                AccountBalanceActivity accountBalanceActivity = (AccountBalanceActivity) this.target;
                x9.i topupSnapshot = (x9.i) obj;
                // When a() is false no fields change and only a message appears.
                if (topupSnapshot.a()) {
                    // Fields are assigned in order, so if a parse below throws, the fields set
                    // before it keep their new values. Double.parseDouble throws
                    // NullPointerException on a missing value and NumberFormatException on
                    // non-numeric text.
                    accountBalanceActivity.depositDuration = topupSnapshot.e("depositDuration");
                    accountBalanceActivity.depositFlatFee = Double.parseDouble(topupSnapshot.e("depositFlatFee"));
                    accountBalanceActivity.depositPercentage = Double.parseDouble(topupSnapshot.e("depositPercentage"));
                    accountBalanceActivity.maxTopup = topupSnapshot.d("maxTopup");
                    accountBalanceActivity.minTopup = topupSnapshot.d("minTopup");
                } else {
                    Toast.makeText(accountBalanceActivity, "Card Top-up Unavailable", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) this.target;
                x9.i documentSnapshot = (x9.i) obj;
                if (documentSnapshot.a()) {
                    // depositReference holds the depositDuration text and convertedAmount the
                    // depositPercentage value. The branches below read depositReference as an
                    // integer.
                    depositAccountCryptoActivity.depositReference = documentSnapshot.e("depositDuration");
                    // This parse runs before the try, so its failure is not handled by the catch
                    // below.
                    depositAccountCryptoActivity.convertedAmount = Double.parseDouble(documentSnapshot.e("depositPercentage"));
                    try {
                        // The parsed duration selects the layout: 1 to 59 is fast, 60 or more is
                        // delayed, and 0 or below is unavailable. For example, "45" is fast, "60"
                        // delayed and "0" unavailable. "1.5", "" or a missing value reach the
                        // catch, because Integer.parseInt rejects them with NumberFormatException.
                        if (Integer.parseInt(depositAccountCryptoActivity.depositReference) >= 1 && Integer.parseInt(depositAccountCryptoActivity.depositReference) <= 59) {
                            depositAccountCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_check_circle_24);
                            depositAccountCryptoActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_green);
                            depositAccountCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositAccountCryptoActivity.depositStatusTitleTextView.setText("Fast Deposit");
                            depositAccountCryptoActivity.depositStatusMessageTextView.setText("Your deposit will be processed quickly and added to your account balance.");
                            depositAccountCryptoActivity.depositDurationTextView.setText(depositAccountCryptoActivity.depositReference);
                            depositAccountCryptoActivity.depositTimeLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.durationContinueButton.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.stepView.setVisibility(View.VISIBLE);
                            // Only the fast and delayed branches load the crypto banks and keep
                            // the continue button visible.
                            DepositAccountCryptoActivity.loadCryptoBanks(depositAccountCryptoActivity);
                        } else if (Integer.parseInt(depositAccountCryptoActivity.depositReference) >= 60) {
                            depositAccountCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_access_time_24);
                            depositAccountCryptoActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_red);
                            depositAccountCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositAccountCryptoActivity.depositStatusTitleTextView.setText("Deposits Maybe Delayed");
                            depositAccountCryptoActivity.depositStatusMessageTextView.setText("We are currently experiencing delays. Your deposit will be added to your account balance as soon as possible.");
                            depositAccountCryptoActivity.depositDurationTextView.setText(depositAccountCryptoActivity.depositReference);
                            depositAccountCryptoActivity.depositTimeLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.durationContinueButton.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.stepView.setVisibility(View.VISIBLE);
                            DepositAccountCryptoActivity.loadCryptoBanks(depositAccountCryptoActivity);
                        } else {
                            depositAccountCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                            depositAccountCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                            depositAccountCryptoActivity.depositStatusTitleTextView.setText("Deposits Unavailable");
                            depositAccountCryptoActivity.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
                            depositAccountCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                            depositAccountCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                            depositAccountCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                            depositAccountCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositAccountCryptoActivity.stepView.setVisibility(View.GONE);
                            depositAccountCryptoActivity.progressBar.setVisibility(View.GONE);
                        }
                        return;
                    } catch (NumberFormatException e) {
                        // Only unparseable duration text reaches here. Retry uses
                        // DepositRetryClickListener2 mode 0, distinct from mode 1, which is used
                        // when the document is missing.
                        e.getMessage();
                        depositAccountCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                        depositAccountCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                        depositAccountCryptoActivity.depositStatusTitleTextView.setText("Deposits Unavailable");
                        depositAccountCryptoActivity.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
                        depositAccountCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                        depositAccountCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                        depositAccountCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                        depositAccountCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                        depositAccountCryptoActivity.progressBar.setVisibility(View.GONE);
                        depositAccountCryptoActivity.stepView.setVisibility(View.GONE);
                        u7.h depositRetrySnackbar = u7.h.f(depositAccountCryptoActivity.contentView, "Deposits Unavailable", 60000);
                        depositRetrySnackbar.g("Retry", new DepositRetryClickListener2(this, 0));
                        depositRetrySnackbar.h();
                        return;
                    }
                }
                // Reached when a() is false. Unlike the parse branches, this path also makes
                // depositStatusCardView visible.
                depositAccountCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                depositAccountCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                depositAccountCryptoActivity.depositStatusTitleTextView.setText("Deposits Unavailable");
                depositAccountCryptoActivity.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
                depositAccountCryptoActivity.depositStatusCardView.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                depositAccountCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                depositAccountCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                depositAccountCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.progressBar.setVisibility(View.GONE);
                depositAccountCryptoActivity.stepView.setVisibility(View.GONE);
                u7.h depositDataSnackbar = u7.h.f(depositAccountCryptoActivity.contentView, "Failed to check deposit data", 60000);
                depositDataSnackbar.g("Retry", new DepositRetryClickListener2(this, 1));
                depositDataSnackbar.h();
                return;
            case 2:
                DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) this.target;
                x9.i documentSnapshot2 = (x9.i) obj;
                if (documentSnapshot2.a()) {
                    // Same rules as mode 1, applied to the card activity. pendingNote holds
                    // depositDuration, usdRate holds depositFlatFee and totalAmount holds
                    // depositPercentage. Both parseDouble calls run before the try.
                    depositCardCryptoActivity.pendingNote = documentSnapshot2.e("depositDuration");
                    depositCardCryptoActivity.usdRate = Double.parseDouble(documentSnapshot2.e("depositFlatFee"));
                    depositCardCryptoActivity.totalAmount = Double.parseDouble(documentSnapshot2.e("depositPercentage"));
                    try {
                        // Same ranges as mode 1: 1 to 59 is fast, 60 or more is delayed, 0 or
                        // below is unavailable. The messages mention the card balance instead of
                        // the account balance.
                        if (Integer.parseInt(depositCardCryptoActivity.pendingNote) >= 1 && Integer.parseInt(depositCardCryptoActivity.pendingNote) <= 59) {
                            depositCardCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_check_circle_24);
                            depositCardCryptoActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_green);
                            depositCardCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositCardCryptoActivity.depositStatusTitleText.setText("Fast Deposit");
                            depositCardCryptoActivity.depositStatusMessageText.setText("Your deposit will be processed quickly and added to your card balance.");
                            depositCardCryptoActivity.depositDurationText.setText(depositCardCryptoActivity.pendingNote);
                            depositCardCryptoActivity.depositTimeLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.durationContinueButton.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.stepView.setVisibility(View.VISIBLE);
                            DepositCardCryptoActivity.loadCryptoBanks(depositCardCryptoActivity);
                        } else if (Integer.parseInt(depositCardCryptoActivity.pendingNote) >= 60) {
                            depositCardCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_access_time_24);
                            depositCardCryptoActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_red);
                            depositCardCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositCardCryptoActivity.depositStatusTitleText.setText("Deposits Maybe Delayed");
                            depositCardCryptoActivity.depositStatusMessageText.setText("We are currently experiencing delays. Your deposit will be added to your card balance as soon as possible.");
                            depositCardCryptoActivity.depositDurationText.setText(depositCardCryptoActivity.pendingNote);
                            depositCardCryptoActivity.depositTimeLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.durationContinueButton.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.stepView.setVisibility(View.VISIBLE);
                            DepositCardCryptoActivity.loadCryptoBanks(depositCardCryptoActivity);
                        } else {
                            depositCardCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                            depositCardCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                            depositCardCryptoActivity.depositStatusTitleText.setText("Deposits Unavailable");
                            depositCardCryptoActivity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                            depositCardCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                            depositCardCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                            depositCardCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                            depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositCardCryptoActivity.stepView.setVisibility(View.GONE);
                            depositCardCryptoActivity.progressBar.setVisibility(View.GONE);
                        }
                        return;
                    } catch (NumberFormatException e2) {
                        e2.getMessage();
                        depositCardCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                        depositCardCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                        depositCardCryptoActivity.depositStatusTitleText.setText("Deposits Unavailable");
                        depositCardCryptoActivity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                        depositCardCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                        depositCardCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                        depositCardCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                        depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                        depositCardCryptoActivity.progressBar.setVisibility(View.GONE);
                        depositCardCryptoActivity.stepView.setVisibility(View.GONE);
                        // Retry uses CardDepositRetryClickListener mode 0 here and mode 1 when the
                        // document is missing.
                        u7.h cardRetrySnackbar = u7.h.f(depositCardCryptoActivity.contentView, "Deposits Unavailable", 60000);
                        cardRetrySnackbar.g("Retry", new CardDepositRetryClickListener(this, 0));
                        cardRetrySnackbar.h();
                        return;
                    }
                }
                // Missing-document path. As in mode 1, only this path makes depositStatusCardView
                // visible.
                depositCardCryptoActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                depositCardCryptoActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                depositCardCryptoActivity.depositStatusTitleText.setText("Deposits Unavailable");
                depositCardCryptoActivity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                depositCardCryptoActivity.depositStatusCardView.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                depositCardCryptoActivity.depositTimeLayout.setVisibility(View.GONE);
                depositCardCryptoActivity.durationContinueButton.setVisibility(View.GONE);
                depositCardCryptoActivity.statusLayout.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.progressBar.setVisibility(View.GONE);
                depositCardCryptoActivity.stepView.setVisibility(View.GONE);
                u7.h cardDataSnackbar = u7.h.f(depositCardCryptoActivity.contentView, "Failed to check deposit data", 60000);
                cardDataSnackbar.g("Retry", new CardDepositRetryClickListener(this, 1));
                cardDataSnackbar.h();
                return;
            case 3:
                PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity) this.target;
                x9.i documentSnapshot3 = (x9.i) obj;
                if (documentSnapshot3.a()) {
                    // The continue button is enabled only after fees arrive. The failure path
                    // below disables it.
                    pendingPaymentActivity.continueButton.setEnabled(true);
                    // INVISIBLE keeps feeProgressBar's space in the layout, while the failure path
                    // uses GONE and collapses it.
                    pendingPaymentActivity.feeProgressBar.setVisibility(View.INVISIBLE);
                    // Fee values are stored and shown as read, with no parsing or formatting.
                    pendingPaymentActivity.businessBirrFee = documentSnapshot3.e("BusinessBirr");
                    pendingPaymentActivity.individualBirrFee = documentSnapshot3.e("IndividualBirr");
                    pendingPaymentActivity.businessUsdtFee = documentSnapshot3.e("BusinessUsdt");
                    pendingPaymentActivity.individualUsdtFee = documentSnapshot3.e("IndividualUsdt");
                    // Only text equal to "Ethiopia" selects the Birr fees. Every other country
                    // shows the USDT fees.
                    if (pendingPaymentActivity.countryText.getText().equals("Ethiopia")) {
                        pendingPaymentActivity.individualFeeText.setText(pendingPaymentActivity.individualBirrFee);
                        pendingPaymentActivity.businessFeeText.setText(pendingPaymentActivity.businessBirrFee);
                        return;
                    }
                    pendingPaymentActivity.individualFeeText.setText(pendingPaymentActivity.individualUsdtFee);
                    pendingPaymentActivity.businessFeeText.setText(pendingPaymentActivity.businessUsdtFee);
                    return;
                }
                // Missing fee document: continue stays disabled and Retry is offered through
                // IntArgListener with 20.
                pendingPaymentActivity.continueButton.setEnabled(false);
                pendingPaymentActivity.feeProgressBar.setVisibility(View.GONE);
                u7.h feeSnackbar = u7.h.f(pendingPaymentActivity.rootView, "Failed to check card fees", 60000);
                feeSnackbar.g("Retry", new IntArgListener(this, 20));
                feeSnackbar.h();
                return;
            default:
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;
                x9.i documentSnapshot4 = (x9.i) obj;
                // A missing document leaves the three address fields unchanged and shows no
                // message.
                if (documentSnapshot4.a()) {
                    transactionsActivity.companyAddress = documentSnapshot4.e("companyAddress");
                    transactionsActivity.billingAddress = documentSnapshot4.e("billingAddress");
                    transactionsActivity.bottomInfo = documentSnapshot4.e("bottomInfo");
                    return;
                }
                return;
        }
    }
}
