/*
 * Dispatches every tap on the main wallet screen through one listener whose action code, fixed at
 * construction, selects the behaviour. The navigation codes (0 for pending payments, 7 for
 * profile, 8 for settings) always open their screen, and code 1 toggles how the card details are
 * shown. The money codes (2, 3, 4, 5, 6, 9 and any other value) first read the account status
 * label and go ahead only when it reads exactly "Account: Active". For Pending or Closed they show
 * a toast, and for any other text they show "Error". Every action pulls its data from public
 * fields on MainActivity, so those fields must be loaded before the buttons are used.
 */
package app.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.draleno.olinkwallet.AccountBalanceActivity;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.ProfileActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.SettingsActivity;
import com.draleno.olinkwallet.TransactionsActivity;
import com.draleno.olinkwallet.TransferMoneyActivity;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 are explicit cases, and any other value, including
     * negatives, falls to the default transactions screen.
     */
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent;
        MaterialAlertDialogBuilder builder;
        FreezeConfirmListener confirmListener;
        AlertDialog dialog;
        MainActivity main;
        switch(this.action) {
        case 0:
            main = this.activity;
            // This is plain navigation with no status check and no extras, so the pending payments
            // screen opens even for a Pending or Closed account.
            intent = new Intent(this.activity, PendingPaymentActivity.class);
            main.startActivity(intent);
            break;
        case 1:
            main = this.activity;
            // Toggle between the full and the masked card details
            if (main.isFirstLoad) {
                main.isFirstLoad = false;
                // The regex appends a space after every full group of four characters. For
                // example, "1234567812345678" becomes "1234 5678 1234 5678 " with a trailing
                // space, while a three-digit CVV such as "123" has no full group and stays
                // unchanged.
                String shownNumber = String.valueOf(main.cardNumber).replaceAll("(.{4})", "$1 ");
                String shownCvv = String.valueOf(main.cardCvv).replaceAll("(.{4})", "$1 ");
                main.cardNumberText.setText(shownNumber);
                main.cvvText.setText(shownCvv);
                // The revealed balance is pendingRequest in its default string form, prefixed with
                // a dollar sign.
                main.cardBalanceText.setText("$" + main.pendingRequest);
                return;
            }

            main.isFirstLoad = true;
            String maskedNumber = MainActivity.formatCardNumber(String.valueOf(main.cardNumber));
            // Every digit becomes an asterisk, so "123" shows as "***" and any non-digit
            // characters stay visible; the balance gets a fixed "****" rather than a mask of
            // matching length.
            String maskedCvv = String.valueOf(main.cardCvv).replaceAll("\\d", "*");
            main.cardNumberText.setText(maskedNumber);
            main.cvvText.setText(maskedCvv);
            main.cardBalanceText.setText("****");
            break;
        case 2:
            main = this.activity;
            // The status gate compares the label's exact text, so any change to the wording or
            // case of these label strings sends the tap to the generic "Error" toast instead.
            if (main.accountStatusLabel.getText().equals("Account: Pending")) {
                Toast.makeText(main, "Account is Pending", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Closed")) {
                Toast.makeText(main, "Account is Closed", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Active")) {
                builder = new MaterialAlertDialogBuilder(main);
                builder.setTitle("Confirm Freeze");
                builder.setMessage("Are you sure you want to freeze your card?");
                // Code 0 marks this as the freeze request. FreezeConfirmListener receives this
                // listener rather than the activity. The Cancel button has no listener, so it only
                // dismisses the dialog.
                confirmListener = new FreezeConfirmListener(this, 0);
                builder.setPositiveButton("Freeze", confirmListener);
                builder.setNegativeButton("Cancel", null);
                dialog = builder.create();
                dialog.show();
                // The shown dialog is kept on the activity in toggleHelper, replacing any dialog
                // reference stored there before.
                main.toggleHelper = dialog;
                return;
            }

            Toast.makeText(main, "Error", Toast.LENGTH_SHORT).show();
            break;
        case 3:
            main = this.activity;
            if (main.accountStatusLabel.getText().equals("Account: Pending")) {
                Toast.makeText(main, "Account is Pending", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Closed")) {
                Toast.makeText(main, "Account is Closed", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Active")) {
                builder = new MaterialAlertDialogBuilder(main);
                builder.setTitle("Confirm Unfreeze");
                builder.setMessage("Are you sure you want to unfreeze your card?");
                // This uses the same confirmation flow as the freeze case, but passes code 1
                // instead of 0 and uses unfreeze wording.
                confirmListener = new FreezeConfirmListener(this, 1);
                builder.setPositiveButton("Unfreeze", confirmListener);
                builder.setNegativeButton("Cancel", null);
                dialog = builder.create();
                dialog.show();
                main.toggleHelper = dialog;
                return;
            }

            Toast.makeText(main, "Error", Toast.LENGTH_SHORT).show();
            break;
        case 4:
            main = this.activity;
            if (main.accountStatusLabel.getText().equals("Account: Pending")) {
                Toast.makeText(main, "Account is Pending", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Closed")) {
                Toast.makeText(main, "Account is Closed", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Active")) {
                intent = new Intent(main, TransferMoneyActivity.class);
                // Extras are looked up by string key, so a key renamed here must be renamed
                // wherever that extra is read; profile_image carries profileImageUrl.
                intent.putExtra("username", main.topUpButtonLayout);
                intent.putExtra("email", main.transactionButtonLayout);
                intent.putExtra("profile_image", main.profileImageUrl);
                main.startActivity(intent);
                return;
            }

            Toast.makeText(main, "Error", Toast.LENGTH_SHORT).show();
            break;
        case 5:
            main = this.activity;
            if (main.accountStatusLabel.getText().equals("Account: Pending")) {
                Toast.makeText(main, "Account is Pending", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Closed")) {
                Toast.makeText(main, "Account is Closed", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Active")) {
                View dialogView = LayoutInflater.from(main).inflate(R.layout.dialog_select_payment_method, null);
                // cachedStatus is reset every time the payment sheet opens, before any option in
                // it can be tapped.
                main.cachedStatus = "";
                BottomSheetDialog sheet = new BottomSheetDialog(main);
                sheet.setContentView(dialogView);
                sheet.show();
                // The inflated layout must contain all six ids, because each lookup result is used
                // below without a null check.
                LinearLayout toAccountLayout = (LinearLayout) dialogView.findViewById(R.id.deposit_to_account);
                LinearLayout toCardLayout = (LinearLayout) dialogView.findViewById(R.id.deposit_to_card);
                LinearLayout cryptoLayout = (LinearLayout) dialogView.findViewById(R.id.payment_crypto);
                LinearLayout birrLayout = (LinearLayout) dialogView.findViewById(R.id.payment_birr);
                View viewDepositsButton = dialogView.findViewById(R.id.btn_view_deposits);
                LinearLayout methodsLayout = (LinearLayout) dialogView.findViewById(R.id.payment_methods_view);
                // Both account/card toggles share the same three layouts and differ only by code 0
                // or 1. The three payment entries also receive the sheet, with codes 0 for crypto,
                // 1 for birr and 2 for view deposits.
                toAccountLayout.setOnClickListener(new AccountCardToggleListener(main, toAccountLayout, toCardLayout, methodsLayout, 0));
                toCardLayout.setOnClickListener(new AccountCardToggleListener(main, toAccountLayout, toCardLayout, methodsLayout, 1));
                cryptoLayout.setOnClickListener(new PaymentMethodClickListener(main, sheet, 0));
                birrLayout.setOnClickListener(new PaymentMethodClickListener(main, sheet, 1));
                viewDepositsButton.setOnClickListener(new PaymentMethodClickListener(main, sheet, 2));
                return;
            }

            Toast.makeText(main, "Error", Toast.LENGTH_SHORT).show();
            break;
        case 6:
            main = this.activity;
            if (main.accountStatusLabel.getText().equals("Account: Pending")) {
                Toast.makeText(main, "Account is Pending", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Closed")) {
                Toast.makeText(main, "Account is Closed", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Active")) {
                // Case 9 repeats this branch exactly, so both must change together to keep the two
                // buttons consistent.
                intent = new Intent(main, AccountBalanceActivity.class);
                intent.putExtra("user_id", main.userId);
                // card_balance carries pendingRequest, the same value the reveal toggle shows
                // after the dollar sign.
                intent.putExtra("card_balance", main.pendingRequest);
                intent.putExtra("userEmail", main.transactionButtonLayout);
                intent.putExtra("phoneNumber", main.accountStatusText);
                intent.putExtra("userName", main.topUpButtonLayout);
                intent.putExtra("card_id", main.cardId);
                intent.putExtra("card_number", main.cardNumber);
                intent.putExtra("card_type", main.cardType);
                main.startActivity(intent);
                return;
            }

            Toast.makeText(main, "Error", Toast.LENGTH_SHORT).show();
            break;
        case 7:
            main = this.activity;
            intent = new Intent(this.activity, ProfileActivity.class);
            main.startActivity(intent);
            break;
        case 8:
            main = this.activity;
            intent = new Intent(this.activity, SettingsActivity.class);
            main.startActivity(intent);
            break;
        case 9:
            main = this.activity;
            if (main.accountStatusLabel.getText().equals("Account: Pending")) {
                Toast.makeText(main, "Account is Pending", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Closed")) {
                Toast.makeText(main, "Account is Closed", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Active")) {
                intent = new Intent(main, AccountBalanceActivity.class);
                intent.putExtra("user_id", main.userId);
                intent.putExtra("card_balance", main.pendingRequest);
                intent.putExtra("userEmail", main.transactionButtonLayout);
                intent.putExtra("phoneNumber", main.accountStatusText);
                intent.putExtra("userName", main.topUpButtonLayout);
                intent.putExtra("card_id", main.cardId);
                intent.putExtra("card_number", main.cardNumber);
                intent.putExtra("card_type", main.cardType);
                main.startActivity(intent);
                return;
            }

            Toast.makeText(main, "Error", Toast.LENGTH_SHORT).show();
            break;
        default:
            main = this.activity;
            if (main.accountStatusLabel.getText().equals("Account: Pending")) {
                Toast.makeText(main, "Account is Pending", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Closed")) {
                Toast.makeText(main, "Account is Closed", Toast.LENGTH_SHORT).show();
                return;
            }

            if (main.accountStatusLabel.getText().equals("Account: Active")) {
                intent = new Intent(main, TransactionsActivity.class);
                intent.putExtra("transaction_url", main.statusUrl);
                intent.putExtra("key", main.publicKey);
                intent.putExtra("card_id", main.cardId);
                intent.putExtra("card_number", main.cardNumber);
                // card_holder_name is read from the displayed holder-name text at tap time, so it
                // reflects the view's current text rather than a stored field.
                intent.putExtra("card_holder_name", main.cardHolderNameText.getText().toString());
                intent.putExtra("card_type", main.cardType);
                intent.putExtra("userEmail", main.transactionButtonLayout);
                main.startActivity(intent);
                return;
            }

            Toast.makeText(main, "Error", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Binds the action code and the MainActivity whose fields every branch reads and writes.
     */
    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
