/*
 * Applies the result of a Firestore document read to one of five activities, chosen by the integer
 * mode given at construction. Modes 0 to 3 cast the target to the balance, account deposit, card
 * deposit and pending payment screens, and every other mode casts it to the transactions screen,
 * so the caller must pair mode and activity or the cast throws ClassCastException. Each branch
 * copies document fields into public fields of that activity and, for the deposit and payment
 * screens, sets their status views directly. When a deposit or fee document is missing or fails to
 * parse, a long Snackbar offers Retry through a separate click listener built with this listener.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.view.View;
import android.widget.Toast;

import app.handlers.IntArgListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.TransactionsActivity;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Implements the raw OnSuccessListener, so onSuccess receives Object, and every branch casts it to
 * DocumentSnapshot.
 */
public final class AccountDataListener implements OnSuccessListener {
    /**
     * Selects both the activity type that target is cast to and the fields that are read. Values
     * other than 0 to 3 all take the transactions branch.
     */
    public final int mode;
    /**
     * Must be an instance of the activity class that mode expects. Each branch writes into this
     * activity's public fields and views.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    public AccountDataListener(androidx.appcompat.app.AppCompatActivity hVar, int i) {
        this.mode = i;
        this.target = hVar;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every case ends in return, so no case falls through into the next.
        switch (this.mode) {
            case 0:
                AccountBalanceActivity accountBalanceActivity = (AccountBalanceActivity) this.target;
                DocumentSnapshot topupSnapshot = (DocumentSnapshot) obj;
                // If the document is absent, the five top-up fields keep whatever values they held
                // before this call.
                if (topupSnapshot.exists()) {
                    // The duration is kept as the raw string and is not parsed here.
                    accountBalanceActivity.durationMinutes = topupSnapshot.getString("depositDuration");
                    // The fee and rate are stored as text in the document and parsed to doubles
                    // here. The two limits that follow are read as numbers with getDouble. Unlike
                    // the deposit branches, this branch has no try block around the parsing.
                    accountBalanceActivity.flatFee = Double.parseDouble(topupSnapshot.getString("depositFlatFee"));
                    accountBalanceActivity.feeRate = Double.parseDouble(topupSnapshot.getString("depositPercentage"));
                    accountBalanceActivity.maximumTopUp = topupSnapshot.getDouble("maxTopup");
                    accountBalanceActivity.minimumTopUp = topupSnapshot.getDouble("minTopup");
                } else {
                    // This is the only feedback for a missing document in this mode. No retry is
                    // offered.
                    Toast.makeText(accountBalanceActivity, "Card Top-up Unavailable", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) this.target;
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                if (documentSnapshot.exists()) {
                    // The duration text is parsed as an integer up to three times below to pick
                    // one of three states. For example, "45" selects fast, "90" selects delayed,
                    // and "0" or "-5" selects unavailable. Text such as "" or "1.5" makes
                    // Integer.parseInt throw NumberFormatException, and null does the same, so
                    // those cases land in the catch block.
                    depositAccountCryptoActivity.depositReference = documentSnapshot.getString("depositDuration");
                    try {
                        // This parse runs before any duration check. Double.parseDouble throws
                        // NullPointerException on a null field and NumberFormatException on
                        // non-numeric text, and both jump to the catch block even when the
                        // duration itself is valid.
                        depositAccountCryptoActivity.convertedAmount = Double.parseDouble(documentSnapshot.getString("depositPercentage"));
                        // Durations from 1 to 59 inclusive count as fast. The upper bound of 59
                        // makes this branch and the next one partition every positive value.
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
                            // Crypto banks are loaded only in the fast and delayed states. The
                            // unavailable state never triggers the load.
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
                        // Returning here keeps a parsed document from falling into the
                        // missing-document block below the try.
                        return;
                    } catch (NumberFormatException | NullPointerException e) {
                        // Only unparseable duration text reaches here. Retry uses
                        // AccountCryptoRetryClickListener mode 0, distinct from mode 1, which is used
                        // when the document is missing.
                        e.getMessage();
                        // The parse-failure screen matches the unavailable state above and adds a
                        // Retry Snackbar.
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
                        // Snackbar.make accepts a custom duration in milliseconds, so 60000 keeps
                        // the bar visible for one minute unless it is dismissed.
                        Snackbar depositRetrySnackbar = Snackbar.make(depositAccountCryptoActivity.contentView, "Deposits Unavailable", 60000);
                        depositRetrySnackbar.setAction("Retry", new AccountCryptoRetryClickListener(this, 0));
                        depositRetrySnackbar.show();
                        return;
                    }
                }
                // Reached only when the document does not exist, because both exits of the try
                // block return. This is the only branch that also makes depositStatusCardView
                // visible.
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
                // A different message and retry mode 1 let the retry handler tell a missing
                // document apart from a parse failure.
                Snackbar depositDataSnackbar = Snackbar.make(depositAccountCryptoActivity.contentView, "Failed to check deposit data", 60000);
                depositDataSnackbar.setAction("Retry", new AccountCryptoRetryClickListener(this, 1));
                depositDataSnackbar.show();
                return;
            case 2:
                DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) this.target;
                DocumentSnapshot documentSnapshot2 = (DocumentSnapshot) obj;
                if (documentSnapshot2.exists()) {
                    // Same rules as mode 1, applied to the card activity. pendingNote holds
                    // depositDuration.
                    depositCardCryptoActivity.pendingNote = documentSnapshot2.getString("depositDuration");
                    try {
                        // The card flow parses both the flat fee and the percentage. A null or
                        // non-numeric value in either one jumps to the catch block before the
                        // duration is checked.
                        depositCardCryptoActivity.depositFlatFee = Double.parseDouble(documentSnapshot2.getString("depositFlatFee"));
                        depositCardCryptoActivity.depositPercentage = Double.parseDouble(documentSnapshot2.getString("depositPercentage"));
                        // The duration thresholds match mode 1. For example, pendingNote "30"
                        // gives fast and "120" gives delayed, and both load the banks. "0" gives
                        // unavailable.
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
                            // As in mode 1, the banks load only in the two available states.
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
                            // Zero or negative duration. All deposit controls are hidden and no
                            // retry is offered.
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
                    } catch (NumberFormatException | NullPointerException e2) {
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
                        Snackbar cardRetrySnackbar = Snackbar.make(depositCardCryptoActivity.contentView, "Deposits Unavailable", 60000);
                        cardRetrySnackbar.setAction("Retry", new CardDepositRetryClickListener(this, 0));
                        cardRetrySnackbar.show();
                        return;
                    }
                }
                // Reached only for a missing document. It mirrors the mode 1 missing-document
                // block, including the extra status card view.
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
                Snackbar cardDataSnackbar = Snackbar.make(depositCardCryptoActivity.contentView, "Failed to check deposit data", 60000);
                // Mode 1 of the card retry listener distinguishes this missing-document case from
                // the mode 0 parse failure.
                cardDataSnackbar.setAction("Retry", new CardDepositRetryClickListener(this, 1));
                cardDataSnackbar.show();
                return;
            case 3:
                PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity) this.target;
                DocumentSnapshot documentSnapshot3 = (DocumentSnapshot) obj;
                if (documentSnapshot3.exists()) {
                    // The submit button is enabled only after the fee document has loaded. A
                    // missing document disables it below.
                    pendingPaymentActivity.submitButton.setEnabled(true);
                    pendingPaymentActivity.progressBar.setVisibility(View.INVISIBLE);
                    // All four fees are kept as unparsed strings and shown as-is.
                    pendingPaymentActivity.businessBirrFee = documentSnapshot3.getString("BusinessBirr");
                    pendingPaymentActivity.individualBirrFee = documentSnapshot3.getString("IndividualBirr");
                    pendingPaymentActivity.businessUsdtFee = documentSnapshot3.getString("BusinessUsdt");
                    pendingPaymentActivity.individualUsdtFee = documentSnapshot3.getString("IndividualUsdt");
                    // The country text on screen picks the currency. Exactly "Ethiopia" shows the
                    // Birr fees.
                    if (pendingPaymentActivity.countryText.getText().equals("Ethiopia")) {
                        pendingPaymentActivity.individualCardFeeText.setText(pendingPaymentActivity.individualBirrFee);
                        pendingPaymentActivity.businessCardFeeText.setText(pendingPaymentActivity.businessBirrFee);
                        return;
                    }
                    // Any other country text, including empty, shows the USDT fees.
                    pendingPaymentActivity.individualCardFeeText.setText(pendingPaymentActivity.individualUsdtFee);
                    pendingPaymentActivity.businessCardFeeText.setText(pendingPaymentActivity.businessUsdtFee);
                    return;
                }
                // On a missing document the progress bar becomes GONE, which frees its layout
                // space. The success path uses INVISIBLE instead, which keeps the space.
                pendingPaymentActivity.submitButton.setEnabled(false);
                pendingPaymentActivity.progressBar.setVisibility(View.GONE);
                Snackbar feeSnackbar = Snackbar.make(pendingPaymentActivity.rootView, "Failed to check card fees", 60000);
                // Retry goes through IntArgListener with this listener and the argument 20.
                feeSnackbar.setAction("Retry", new IntArgListener(this, 20));
                feeSnackbar.show();
                return;
            // Every mode outside 0 to 3 lands here and casts the target to TransactionsActivity.
            default:
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.target;
                DocumentSnapshot documentSnapshot4 = (DocumentSnapshot) obj;
                if (documentSnapshot4.exists()) {
                    // Three strings are copied into the activity's fields. A missing document
                    // leaves them unchanged and shows no message.
                    transactionsActivity.accountName = documentSnapshot4.getString("companyAddress");
                    transactionsActivity.billingAddress = documentSnapshot4.getString("billingAddress");
                    transactionsActivity.footerText = documentSnapshot4.getString("bottomInfo");
                    return;
                }
                return;
        }
    }
}
