/*
 * Recomputes derived amounts after each edit. afterTextChanged parses the box with amountOf, then
 * the kind's branch writes the results into fields of the target activity and updates its labels;
 * the other two TextWatcher methods do nothing. Because the results live in the activity's fields,
 * whatever reads them later sees the values from the most recent edit.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.TransferMoneyActivity;
import com.draleno.olinkwallet.WithdrawActivity;

/**
 * Text watcher of the amount boxes; kind picks the screen. Kinds 0-3 are the deposit screens
 * (account Birr, account crypto, card Birr, card crypto), 4 the unlock PIN, 5 the transfer amount and 6 the
 * withdraw amount. The deposit and withdraw kinds recompute the fee, converted and total amounts
 * that the confirm page and the written document read.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public AmountTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The typed amount with separators dropped; 0 when nothing numeric is typed. */
    public static double amountOf(CharSequence text) {
        // Every character except digits and dots is removed, so "1,250.50 ETB" becomes "1250.50".
        // A minus sign is removed too, so the result is never negative.
        String digits = text.toString().replaceAll("[^\\d.]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            // Several dots survive the filter, as in "1.2.3", and make parseDouble throw; that
            // case also counts as 0.
            return 0;
        }
    }

    /** The Birr price of one USDT as read from appInfo/p2p; 0 while it is unknown. */
    public static double priceOf(String average) {
        // The price text goes through the same filter, so a formatted value such as "135.5 Birr"
        // reads as 135.5.
        return average == null ? 0 : amountOf(average);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        double amount = amountOf(s);
        switch (kind) {
            case 0: {
                // Birr to the account: converted at the P2P price, the percentage fee taken in USD.
                DepositAccountBirrActivity a = (DepositAccountBirrActivity) target;
                double price = priceOf(a.depositMessage);
                // The price is read from depositMessage. A zero price would divide by zero, so the
                // converted amount is forced to 0 until the price is known. Example: 13500 Birr at
                // 135 gives 100, and an amountDue of 2 percent gives a fee of 2 and a total of 98.
                a.convertedAmount = price > 0 ? amount / price : 0;
                a.depositFee = a.convertedAmount * a.amountDue / 100;
                a.totalAmount = a.convertedAmount - a.depositFee;
                a.convertedDollarTextView.setText(a.currencyFormat.format(a.convertedAmount));
                a.feeDetailTextView.setText("Fee (" + a.amountDue + "%): " + a.currencyFormat.format(a.depositFee));
                a.totalAmountTextView.setText("You receive: " + a.currencyFormat.format(a.totalAmount));
                return;
            }
            case 1: {
                // USDT to the account: convertedAmount holds the fee percentage read from appInfo.
                DepositAccountCryptoActivity a = (DepositAccountCryptoActivity) target;
                // Example: 500 at 1.5 percent gives a fee of 7.5 and a total of 492.5.
                a.feeAmount = amount * a.convertedAmount / 100;
                a.totalAmount = amount - a.feeAmount;
                a.feeDetailTextView.setText("Fee (" + a.convertedAmount + "%): " + a.currencyFormat.format(a.feeAmount));
                a.totalAmountTextView.setText("You receive: " + a.currencyFormat.format(a.totalAmount));
                return;
            }
            case 2: {
                // Birr to the card: a flat fee plus a percentage of the dollar amount.
                DepositCardBirrActivity a = (DepositCardBirrActivity) target;
                a.rawAmount = amount;
                a.usdRate = priceOf(a.pendingMessage);
                a.convertedAmount = a.usdRate > 0 ? amount / a.usdRate : 0;
                // The flat fee is only charged once something converts, so an empty box shows 0
                // rather than a negative total. Example: 1350 Birr at 135 is 10, and a flat 1 plus
                // 3 percent gives a fee of 1.3, leaving 8.7 for the card.
                a.feeAmount = a.convertedAmount > 0 ? a.depositFlatFee + a.convertedAmount * a.depositPercentage / 100 : 0;
                a.totalAmount = a.convertedAmount - a.feeAmount;
                a.convertedToDollarText.setText(a.currencyFormat.format(a.convertedAmount));
                a.depositFeeDetailText.setText("Fee (" + a.currencyFormat.format(a.depositFlatFee) + " + " + a.depositPercentage + "%): " + a.currencyFormat.format(a.feeAmount));
                a.depositTotalAmountText.setText("Card receives: " + a.currencyFormat.format(a.totalAmount));
                return;
            }
            case 3: {
                // USDT to the card: a flat fee plus a percentage of the amount.
                DepositCardCryptoActivity a = (DepositCardCryptoActivity) target;
                a.paidAmount = amount;
                // Same guard as the Birr card. Example: 20 USDT with a flat 1 and 2 percent gives
                // a fee of 1.4 and 18.6 for the card.
                a.feeAmount = amount > 0 ? a.depositFlatFee + amount * a.depositPercentage / 100 : 0;
                a.convertedAmount = amount - a.feeAmount;
                a.depositFeeDetailText.setText("Fee (" + a.currencyFormat.format(a.depositFlatFee) + " + " + a.depositPercentage + "%): " + a.currencyFormat.format(a.feeAmount));
                a.depositTotalAmountText.setText("Card receives: " + a.currencyFormat.format(a.convertedAmount));
                return;
            }
            case 4: {
                // The unlock PIN: once it is as long as the stored passcode it opens the home
                // screen, or is refused and cleared.
                com.draleno.olinkwallet.PasscodeActivity a = (com.draleno.olinkwallet.PasscodeActivity) target;
                // A missing passcode reads as empty. In that case any non-empty entry reaches the
                // comparison at its first character.
                String stored = a.preferences.getString("passcode", "");
                String entered = s.toString();
                // Each character typed before the full length passes quietly. With a 4-digit
                // passcode, the fourth character triggers the comparison.
                if (entered.isEmpty() || entered.length() < stored.length()) {
                    return;
                }
                if (entered.equals(stored)) {
                    a.startActivity(new android.content.Intent(a, com.draleno.olinkwallet.MainActivity.class));
                    a.finish();
                } else {
                    android.widget.Toast.makeText(a, "Incorrect passcode", android.widget.Toast.LENGTH_SHORT).show();
                    // Clearing the Editable fires this watcher again with empty text, which the
                    // early return above ignores.
                    s.clear();
                }
                return;
            }
            case 5: {
                TransferMoneyActivity a = (TransferMoneyActivity) target;
                // The send button stays enabled exactly while a positive amount is typed; text
                // that parses to 0 disables it.
                a.sendMoneyButton.setEnabled(amount > 0);
                return;
            }
            default: {
                // Withdraw: accountNumber holds the P2P price.
                WithdrawActivity a = (WithdrawActivity) target;
                a.amountValue = amount;
                // Fee and total are in dollars, and only the total is converted. Example: 100 at 2
                // percent leaves 98, and 98 at a price of 135 is 13230 ETB.
                a.feeValue = amount * a.withdrawPercentage / 100;
                a.totalValue = amount - a.feeValue;
                double birr = a.totalValue * priceOf(a.accountNumber);
                a.feeDetailView.setText("Fee (" + a.withdrawPercentage + "%): $" + a.numberFormat.format(a.feeValue));
                a.convertedDollarView.setText(a.numberFormat.format(birr) + " ETB");
                a.convertedUsdView.setText(a.numberFormat.format(birr));
                a.totalAmountView.setText("$" + a.numberFormat.format(a.totalValue));
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
