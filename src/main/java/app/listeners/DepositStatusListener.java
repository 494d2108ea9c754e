/*
 * Handles two Firestore document reads for the birr deposit screen, selected by mode. Mode 0 reads
 * the deposit settings and decides whether deposits are fast, delayed or unavailable; any other
 * mode reads an exchange price. Results go straight into fields and views of
 * DepositCardBirrActivity, which this listener mutates directly. Only the two available outcomes
 * of mode 0 call loadP2pPrice and loadBirrBanks, so price and bank loading start only when
 * deposits are accepted. Unparseable settings and a missing document show a long-lived snackbar
 * whose Retry action is a RetryClickListener built on this listener.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;

public final class DepositStatusListener implements OnSuccessListener {
    /**
     * 0 selects the settings handling; every other value selects the price handling.
     */
    public final int mode;
    public final DepositCardBirrActivity activity;

    public DepositStatusListener(DepositCardBirrActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                DepositCardBirrActivity depositActivity = this.activity;
                if (snapshot.exists()) {
                    // pendingNote keeps the raw depositDuration string. It is shown as-is in
                    // depositDurationText and parsed as an integer for the range checks below.
                    depositActivity.pendingNote = snapshot.getString("depositDuration");
                    // 1-59: fast, 60 and above: delayed, anything else: unavailable
                    try {
                        // Both fees are parsed before the duration is classified, so a missing or
                        // non-numeric fee sends even a valid duration to the catch block. Parsing
                        // runs in order: if the percentage fails, depositFlatFee has already been
                        // updated.
                        depositActivity.depositFlatFee = Double.parseDouble(snapshot.getString("depositFlatFee"));
                        depositActivity.depositPercentage = Double.parseDouble(snapshot.getString("depositPercentage"));
                        // Example: "45" is fast, "90" is delayed, and "0" or "-3" falls to the
                        // unavailable branch. The string is parsed again for each comparison, with
                        // the same result each time.
                        if (Integer.parseInt(depositActivity.pendingNote) >= 1 && Integer.parseInt(depositActivity.pendingNote) <= 59) {
                            depositActivity.depositStatusImageView.setImageResource(R.drawable.baseline_check_circle_24);
                            depositActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_green);
                            depositActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositActivity.depositStatusTitleText.setText("Fast Deposit");
                            depositActivity.depositStatusMessageText.setText("Your deposit will be processed quickly and added to your card balance.");
                            depositActivity.depositDurationText.setText(depositActivity.pendingNote);
                            depositActivity.depositTimeLayout.setVisibility(0);
                            depositActivity.durationContinueButton.setVisibility(0);
                            depositActivity.statusLayout.setVisibility(0);
                            depositActivity.stepView.setVisibility(0);
                            DepositCardBirrActivity.loadP2pPrice(depositActivity);
                            DepositCardBirrActivity.loadBirrBanks(depositActivity);
                            return;
                        } else if (Integer.parseInt(depositActivity.pendingNote) >= 60) {
                            depositActivity.depositStatusImageView.setImageResource(R.drawable.baseline_access_time_24);
                            depositActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_red);
                            depositActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositActivity.depositStatusTitleText.setText("Deposits Maybe Delayed");
                            depositActivity.depositStatusMessageText.setText("We are currently experiencing delays. Your deposit will be added to your card balance as soon as possible.");
                            depositActivity.depositDurationText.setText(depositActivity.pendingNote);
                            depositActivity.depositTimeLayout.setVisibility(0);
                            depositActivity.durationContinueButton.setVisibility(0);
                            depositActivity.statusLayout.setVisibility(0);
                            depositActivity.stepView.setVisibility(0);
                            DepositCardBirrActivity.loadP2pPrice(depositActivity);
                            DepositCardBirrActivity.loadBirrBanks(depositActivity);
                            return;
                        } else {
                            depositActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                            depositActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                            depositActivity.depositStatusTitleText.setText("Deposits Unavailable");
                            depositActivity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                            depositActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                            depositActivity.depositTimeLayout.setVisibility(8);
                            depositActivity.durationContinueButton.setVisibility(8);
                            depositActivity.statusLayout.setVisibility(0);
                            depositActivity.stepView.setVisibility(8);
                            depositActivity.progressBar.setVisibility(8);
                            return;
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        e.getMessage();
                        depositActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                        depositActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                        depositActivity.depositStatusTitleText.setText("Deposits Unavailable");
                        depositActivity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                        depositActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                        depositActivity.depositTimeLayout.setVisibility(8);
                        depositActivity.durationContinueButton.setVisibility(8);
                        depositActivity.statusLayout.setVisibility(0);
                        depositActivity.progressBar.setVisibility(8);
                        depositActivity.stepView.setVisibility(8);
                        // The snackbar stays for 60000 ms, that is one minute. Its Retry uses
                        // RetryClickListener mode 0, while the missing-document path below uses
                        // mode 1.
                        Snackbar snackbar = Snackbar.make(depositActivity.contentView, "Deposits Unavailable", 60000);
                        snackbar.setAction("Retry", new RetryClickListener(this, 0));
                        snackbar.show();
                        return;
                    }
                }
                // Reached only when the settings document does not exist; unlike the other
                // unavailable paths, it also makes depositStatusCardView visible.
                depositActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                depositActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                depositActivity.depositStatusTitleText.setText("Deposits Unavailable");
                depositActivity.depositStatusMessageText.setText("We are currently unable to process deposits. Please try again later.");
                depositActivity.depositStatusCardView.setVisibility(0);
                depositActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                depositActivity.depositTimeLayout.setVisibility(8);
                depositActivity.durationContinueButton.setVisibility(8);
                depositActivity.statusLayout.setVisibility(0);
                depositActivity.progressBar.setVisibility(8);
                depositActivity.stepView.setVisibility(8);
                Snackbar retrySnackbar = Snackbar.make(depositActivity.contentView, "Failed to check deposit data", 60000);
                retrySnackbar.setAction("Retry", new RetryClickListener(this, 1));
                retrySnackbar.show();
                return;
            default:
                // Any mode other than 0 treats the result as the price document.
                DocumentSnapshot priceSnapshot = (DocumentSnapshot) obj;
                if (priceSnapshot.exists()) {
                    // average is read as a plain Object and turned into text with String.valueOf,
                    // so a stored 125.5 appears in the label as "1 USDT = 125.5 Birr ...".
                    Object average = priceSnapshot.get(FieldPath.of("average"));
                    if (average != null) {
                        DepositCardBirrActivity priceActivity = this.activity;
                        priceActivity.pendingMessage = String.valueOf(average);
                        String priceText = "1 USDT = " + priceActivity.pendingMessage + " Birr from Binance";
                        priceActivity.p2pPriceText.setText(priceText);
                        // The amount field is enabled only once a price is known. 4 is
                        // View.INVISIBLE, so the hidden progress bar keeps its layout space.
                        priceActivity.amountInput.setEnabled(true);
                        priceActivity.progressBar.setVisibility(4);
                        return;
                    }
                    // A document without an average field and a missing document both end in
                    // showPriceError, and the amount field is left as it was.
                    DepositCardBirrActivity.showPriceError(this.activity);
                    return;
                }
                DepositCardBirrActivity.showPriceError(this.activity);
                return;
        }
    }
}
