/*
 * Turns Firestore document reads into screen state on DepositAccountBirrActivity. Branch 0 reads a
 * deposit settings document. Its "depositDuration" string picks one of three banners: fast,
 * delayed or unavailable. Only the two open states go on to load the price and bank list. The
 * other branch reads an "average" field into the exchange-rate line and enables amount entry.
 * Failed reads of the settings document show an unavailable banner and a long Snackbar whose Retry
 * action is built with this same listener.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;

/**
 * Both branches cast the result to DocumentSnapshot, so this listener must be attached to a
 * document read.
 */
public final class DepositCheckSuccessListener implements OnSuccessListener {
    /**
     * 0 handles the deposit settings document; any other value handles the price document.
     */
    public final int branch;
    public final DepositAccountBirrActivity activity;

    public DepositCheckSuccessListener(DepositAccountBirrActivity depositAccountBirrActivity, int branch) {
        this.branch = branch;
        this.activity = depositAccountBirrActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (branch) {
            case 0:
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                DepositAccountBirrActivity depositAccountBirrActivity = this.activity;
                // When snapshot.exists() is false, control falls through to the "Failed to check
                // deposit data" block below.
                if (snapshot.exists()) {
                    // The raw duration string is kept as it is. It is shown verbatim in
                    // depositDurationTextView and parsed again in each test below.
                    depositAccountBirrActivity.depositReference = snapshot.getString("depositDuration");
                    try {
                        // Double.parseDouble throws NullPointerException for an absent field and
                        // NumberFormatException for non-numeric text, which is why the catch takes
                        // both. amountDue is set before the duration is checked.
                        depositAccountBirrActivity.amountDue = Double.parseDouble(snapshot.getString("depositPercentage"));
                        // Durations from 1 to 59 count as fast. "45" gives the green check banner,
                        // "60" or "90" falls to the delayed case, and "0" or "-3" to unavailable.
                        // A decimal such as "45.5" makes Integer.parseInt throw, so it ends in the
                        // catch.
                        if (Integer.parseInt(depositAccountBirrActivity.depositReference) >= 1 && Integer.parseInt(depositAccountBirrActivity.depositReference) <= 59) {
                            depositAccountBirrActivity.depositStatusImageView.setImageResource(R.drawable.baseline_check_circle_24);
                            depositAccountBirrActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_green);
                            depositAccountBirrActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositAccountBirrActivity.depositStatusTitleTextView.setText("Fast Deposit");
                            depositAccountBirrActivity.depositStatusMessageTextView.setText("Your deposit will be processed quickly and added to your account balance.");
                            depositAccountBirrActivity.depositDurationTextView.setText(depositAccountBirrActivity.depositReference);
                            depositAccountBirrActivity.depositTimeLayout.setVisibility(View.VISIBLE);
                            depositAccountBirrActivity.durationContinueButton.setVisibility(View.VISIBLE);
                            depositAccountBirrActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositAccountBirrActivity.stepView.setVisibility(View.VISIBLE);
                            // Loading starts only after the banner and step views are visible. The
                            // unavailable and error paths skip both loads.
                            DepositAccountBirrActivity.loadP2pPrice(depositAccountBirrActivity);
                            DepositAccountBirrActivity.loadBirrBanks(depositAccountBirrActivity);
                            return;
                        } else if (Integer.parseInt(depositAccountBirrActivity.depositReference) >= 60) {
                            depositAccountBirrActivity.depositStatusImageView.setImageResource(R.drawable.baseline_access_time_24);
                            depositAccountBirrActivity.depositStatusImageView.setBackgroundResource(R.drawable.background_rounded_red);
                            depositAccountBirrActivity.depositStatusLinearLayout.setBackgroundResource(R.color.card_background);
                            depositAccountBirrActivity.depositStatusTitleTextView.setText("Deposits Maybe Delayed");
                            depositAccountBirrActivity.depositStatusMessageTextView.setText("We are currently experiencing delays. Your deposit will be added to your account balance as soon as possible.");
                            depositAccountBirrActivity.depositDurationTextView.setText(depositAccountBirrActivity.depositReference);
                            depositAccountBirrActivity.depositTimeLayout.setVisibility(View.VISIBLE);
                            depositAccountBirrActivity.durationContinueButton.setVisibility(View.VISIBLE);
                            depositAccountBirrActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositAccountBirrActivity.stepView.setVisibility(View.VISIBLE);
                            DepositAccountBirrActivity.loadP2pPrice(depositAccountBirrActivity);
                            DepositAccountBirrActivity.loadBirrBanks(depositAccountBirrActivity);
                            return;
                        } else {
                            depositAccountBirrActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                            depositAccountBirrActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                            depositAccountBirrActivity.depositStatusTitleTextView.setText("Deposits Unavailable");
                            depositAccountBirrActivity.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
                            depositAccountBirrActivity.depositStatusLinearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                            depositAccountBirrActivity.depositTimeLayout.setVisibility(View.GONE);
                            depositAccountBirrActivity.durationContinueButton.setVisibility(View.GONE);
                            depositAccountBirrActivity.statusLayout.setVisibility(View.VISIBLE);
                            depositAccountBirrActivity.stepView.setVisibility(View.GONE);
                            depositAccountBirrActivity.progressBar.setVisibility(View.GONE);
                            return;
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        e.getMessage();
                        depositAccountBirrActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                        depositAccountBirrActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                        depositAccountBirrActivity.depositStatusTitleTextView.setText("Deposits Unavailable");
                        depositAccountBirrActivity.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
                        LinearLayout linearLayout = depositAccountBirrActivity.depositStatusLinearLayout;
                        linearLayout.setBackgroundResource(R.drawable.background_rounded_red);
                        depositAccountBirrActivity.depositTimeLayout.setVisibility(View.GONE);
                        depositAccountBirrActivity.durationContinueButton.setVisibility(View.GONE);
                        depositAccountBirrActivity.statusLayout.setVisibility(View.VISIBLE);
                        depositAccountBirrActivity.progressBar.setVisibility(View.GONE);
                        depositAccountBirrActivity.stepView.setVisibility(View.GONE);
                        // The duration argument is in milliseconds, so the bar stays for 60
                        // seconds unless dismissed or its action is tapped.
                        Snackbar snackbar = Snackbar.make(depositAccountBirrActivity.contentView, "Deposits Unavailable", 60000);
                        // Retry gets code 0 here and code 1 for a missing document, so the two
                        // failures reach the retry handler with different codes.
                        snackbar.setAction("Retry", new DepositRetryClickListener(this, 0));
                        snackbar.show();
                        return;
                    }
                }
                // Reached only when snapshot.exists() is false. Unlike the closed-duration path, this
                // one also makes depositStatusCardView visible.
                depositAccountBirrActivity.depositStatusImageView.setImageResource(R.drawable.baseline_close_24);
                depositAccountBirrActivity.depositStatusImageView.setBackgroundResource(R.color.card_background);
                depositAccountBirrActivity.depositStatusTitleTextView.setText("Deposits Unavailable");
                depositAccountBirrActivity.depositStatusMessageTextView.setText("We are currently unable to process deposits. Please try again later.");
                depositAccountBirrActivity.depositStatusCardView.setVisibility(View.VISIBLE);
                LinearLayout linearLayout2 = depositAccountBirrActivity.depositStatusLinearLayout;
                linearLayout2.setBackgroundResource(R.drawable.background_rounded_red);
                depositAccountBirrActivity.depositTimeLayout.setVisibility(View.GONE);
                depositAccountBirrActivity.durationContinueButton.setVisibility(View.GONE);
                depositAccountBirrActivity.statusLayout.setVisibility(View.VISIBLE);
                depositAccountBirrActivity.progressBar.setVisibility(View.GONE);
                depositAccountBirrActivity.stepView.setVisibility(View.GONE);
                Snackbar snackbar2 = Snackbar.make(depositAccountBirrActivity.contentView, "Failed to check deposit data", 60000);
                snackbar2.setAction("Retry", new DepositRetryClickListener(this, 1));
                snackbar2.show();
                return;
            // Price branch.
            default:
                DocumentSnapshot snapshot2 = (DocumentSnapshot) obj;
                DepositAccountBirrActivity depositAccountBirrActivity2 = this.activity;
                if (snapshot2.exists()) {
                    // get returns null both for an absent field and for a stored null. Both cases
                    // show the price error.
                    Object fieldValue = snapshot2.get(FieldPath.of("average"));
                    if (fieldValue != null) {
                        depositAccountBirrActivity2.depositMessage = String.valueOf(fieldValue);
                        // String.valueOf gives the stored value's own text form. A stored number
                        // 157.5 yields "1 USDT = 157.5 Birr …". depositMessage keeps the same
                        // string for later use.
                        String format = "1 USDT = " + depositAccountBirrActivity2.depositMessage + " Birr from Binance";
                        depositAccountBirrActivity2.p2pPriceTextView.setText(format);
                        // Amount entry is enabled only on this path. The error paths leave it as
                        // it was.
                        depositAccountBirrActivity2.amountInput.setEnabled(true);
                        depositAccountBirrActivity2.progressBar.setVisibility(View.INVISIBLE);
                        return;
                    }
                    DepositAccountBirrActivity.showP2pPriceError(depositAccountBirrActivity2);
                    return;
                }
                // A missing price document is handled the same way as a missing "average" field.
                DepositAccountBirrActivity.showP2pPriceError(depositAccountBirrActivity2);
                return;
        }
    }
}
