/*
 * Opens the deposit screen chosen in the main screen's bottom sheet. cachedStatus decides whether
 * crypto and Birr deposits open the account screens or the card screens. The same extras go to
 * every target, and the sheet is dismissed before the new activity starts.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.DepositListActivity;
import com.draleno.olinkwallet.MainActivity;

/**
 * Deposit sheet choices: kind 0 crypto, 1 birr (to the account or the card, as cachedStatus says),
 * any other kind the list of deposits.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog sheet;
    public final int kind;

    public PaymentMethodClickListener(MainActivity activity, BottomSheetDialog sheet, int kind) {
        this.activity = activity;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact string "account" selects the account screens; null or any other value,
        // such as "card", selects the card screens. Calling equals on the literal avoids a
        // NullPointerException when cachedStatus is null.
        boolean toAccount = "account".equals(activity.cachedStatus);
        Intent intent;
        switch (kind) {
            case 0:
                intent = new Intent(activity, toAccount ? DepositAccountCryptoActivity.class : DepositCardCryptoActivity.class);
                break;
            case 1:
                intent = new Intent(activity, toAccount ? DepositAccountBirrActivity.class : DepositCardBirrActivity.class);
                break;
            default:
                intent = new Intent(activity, DepositListActivity.class);
                break;
        }
        // The deposit list screen receives the same four extras as the deposit screens, even
        // though cachedStatus plays no part in choosing it.
        intent.putExtra("cardID", activity.cardId);
        intent.putExtra("userName", activity.topUpButtonLayout);
        intent.putExtra("userEmail", activity.transactionButtonLayout);
        intent.putExtra("phoneNumber", activity.accountStatusText);
        sheet.dismiss();
        activity.startActivity(intent);
    }
}
