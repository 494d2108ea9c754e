/*
 * One click listener serves several screens. The kind picks the branch, and the stored activity is
 * cast to the screen that branch expects, so a kind paired with the wrong activity throws
 * ClassCastException. The branches start fingerprint unlock, save a new passcode, cancel a
 * deposit, export the statement after the storage permission, or open a transfer confirmation
 * dialog whose buttons are wired to TransferClickListener. Kind 5, and any value without its own
 * case, opens the passcode setup screen. Some branches finish the activity, while the Firestore
 * and dialog branches continue in callbacks after onClick returns.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Toast;


import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.draleno.olinkwallet.DepositDetailsActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.TransactionsActivity;
import com.draleno.olinkwallet.TransferMoneyActivity;

import com.draleno.olinkwallet.PasscodeActivity;
import com.draleno.olinkwallet.PasscodeSetupActivity;

/**
 * The app's merged click listeners. Kind 1: cancel a deposit (DepositDetailsActivity).
 * Kind 6: the statement export (TransactionsActivity). Kind 7: send money (TransferMoneyActivity).
 * Kind 3: fingerprint unlock on PasscodeActivity.
 * Kind 4: save the passcode on PasscodeSetupActivity. Kind 5: Settings' change-passcode entry.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    /**
     * Typed as the base Activity; each branch casts it to the screen it needs.
     */
    public final Activity activity;
    public final int kind;

    public ScreenActionClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                PasscodeActivity passcodeActivity = (PasscodeActivity) activity;
                // Authenticates with no crypto object, no flags and no handler. The
                // CancellationSignal is created inline and not kept, so nothing here can cancel
                // the request later.
                passcodeActivity.fingerprintManager.authenticate(null, new CancellationSignal(), 0,
                        new FingerprintAuthCallback(passcodeActivity, passcodeActivity), null);
                return;
            }
            case 4: {
                PasscodeSetupActivity setupActivity = (PasscodeSetupActivity) activity;
                String passcode = setupActivity.passcodeInput.getText().toString();
                String confirmPasscode = setupActivity.confirmPasscodeInput.getText().toString();
                // Only the length is checked: "123" is rejected, while "12345" passes this test.
                if (passcode.length() < 4) {
                    Toast.makeText(setupActivity, "Enter a 4-digit passcode", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!passcode.equals(confirmPasscode)) {
                    Toast.makeText(setupActivity, "Passcodes do not match", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The passcode and the enabled flag are written in one editor and one apply, so
                // both land together.
                SharedPreferences prefs = setupActivity.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE);
                prefs.edit().putString("passcode", passcode).putBoolean("passcode_enabled", true).apply();
                Toast.makeText(setupActivity, "Passcode saved", Toast.LENGTH_SHORT).show();
                // Finishing returns to the screen that opened the setup.
                setupActivity.finish();
                return;
            }
            case 1: {
                // DepositDetailsActivity: cancel the deposit.
                DepositDetailsActivity details = (DepositDetailsActivity) activity;
                // Only the status field is updated; the screen changes only after Firestore
                // reports success.
                details.firestore.collection("deposits").document(details.depositId)
                        .update("status", "Cancelled")
                        .addOnSuccessListener(unused -> {
                            Toast.makeText(details, "Deposit Cancelled", Toast.LENGTH_SHORT).show();
                            details.statusText.setText("Cancelled");
                            details.cancelButton.setVisibility(View.GONE);
                            details.countdownText.setVisibility(View.GONE);
                            // The timer is checked for null because it may not exist for this
                            // deposit.
                            if (details.countdownTimer != null) details.countdownTimer.cancel();
                        })
                        .addOnFailureListener(e -> Toast.makeText(details, "Failed to cancel deposit", Toast.LENGTH_SHORT).show());
                return;
            }
            case 6: {
                // TransactionsActivity: the statement is written once storage may be written;
                // otherwise onRequestPermissionsResult (code 1) continues after the answer.
                TransactionsActivity transactions = (TransactionsActivity) activity;
                // With the permission already granted the export starts at once.
                if (ContextCompat.checkSelfPermission(transactions, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    transactions.exportStatement();
                } else {
                    // Request code 1 is what the activity's permission result handler must match
                    // to resume the export.
                    ActivityCompat.requestPermissions(transactions, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                return;
            }
            case 7: {
                // TransferMoneyActivity: confirm the amount for the recipient found, then send.
                TransferMoneyActivity transfer = (TransferMoneyActivity) activity;
                // A result of 0 or less is refused before any dialog is built.
                double amount = AmountTextWatcher.amountOf(transfer.amountEditText.getText());
                if (amount <= 0) {
                    Toast.makeText(transfer, "Enter amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                View dialogView = LayoutInflater.from(transfer).inflate(R.layout.dialog_transfer_confirm, null);
                LinearLayout formLayout = dialogView.findViewById(R.id.transferFormLayout);
                LinearLayout loadingLayout = dialogView.findViewById(R.id.transferLoadingLayout);
                LinearLayout receiptLayout = dialogView.findViewById(R.id.transferReceiptLayout);
                ImageView arrowIcon = dialogView.findViewById(R.id.transferArrowIcon);
                ((TextView) dialogView.findViewById(R.id.transferConfirmText)).setText("Send " + transfer.currencyFormat.format(amount) + " to " + transfer.pendingNote + "?");
                // TransferClickListener gets the form, loading and receipt layouts and the receipt
                // fields, so one dialog can switch from confirm to loading to receipt.
                dialogView.findViewById(R.id.confirmTransferButton).setOnClickListener(new TransferClickListener(transfer, amount, loadingLayout, arrowIcon, formLayout, receiptLayout,
                        dialogView.findViewById(R.id.receiptTransactionId), dialogView.findViewById(R.id.receiptRecipientName),
                        dialogView.findViewById(R.id.receiptAmount), dialogView.findViewById(R.id.receiptDate)));
                AlertDialog dialog = new AlertDialog.Builder(transfer).setView(dialogView).create();
                // The dismiss listener gets receiptLayout so it can act on the receipt state when
                // the dialog closes.
                dialog.setOnDismissListener(new TransferDismissListener(transfer, receiptLayout));
                dialog.show();
                return;
            }
            default:
                // Reached for kind 5 and for any kind without a case above.
                activity.startActivity(new Intent(activity, PasscodeSetupActivity.class));
                return;
        }
    }
}
