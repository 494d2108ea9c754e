/*
 * One click-listener type serves many screens. onClick switches on kind, casts owner to the type
 * that kind expects, and then either calls a static helper (copy or retry) or acts on the owner
 * directly. Retry kinds are built by failure listeners, which pass themselves as owner, so the
 * activity is reached through their fields. A kind paired with the wrong owner type fails with a
 * ClassCastException.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.TransferMoneyActivity;

import app.listeners.AccountDataListener;
import app.listeners.ActionRunnable;
import app.listeners.AppInfoFailureListener;
import app.listeners.DepositCheckFailureListener;
import app.listeners.DepositStatusFailureListener;

/**
 * Click listener whose kind picks the action; owner is the object that built it. Kinds 7, 9, 11
 * and 13 copy the chosen account number or wallet address of a deposit screen; 8, 10, 12, 14, 19,
 * 20 and 24 are the "Retry" actions of the failure Snackbars (reload after 2 s); 23 opens the
 * recipient's picture on the transfer screen; 5 closes the card top-up dialog; 22 is Settings' logout.
 */
public final class IntArgListener implements View.OnClickListener {
    /**
     * Fixed at construction, kind picks the onClick branch; any kind not listed falls into the
     * default branch.
     */
    public final int kind;
    public final Object owner;

    public IntArgListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Copies text to the system clipboard, always under the label "Account Number", then shows the
     * given toast.
     */
    public static void copy(Context context, String text, String toast) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Account Number", text));
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /** Shows "Retrying . . .", the progress bar in place of the status, then runs task after 2 s. */
    public static void retry(View view, View progressBar, View statusLayout, Runnable task) {
        Snackbar.make(view, "Retrying . . .", Snackbar.LENGTH_SHORT).show();
        // Both views are optional. The pending-payment and withdraw retries pass null for the
        // status layout.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (statusLayout != null) statusLayout.setVisibility(View.GONE);
        // The Handler on the main looper runs the task on the UI thread after 2000 ms. The
        // Snackbar and progress bar cover that wait, and the click itself returns at once.
        new Handler(Looper.getMainLooper()).postDelayed(task, 2000L);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                ((android.app.Dialog) owner).dismiss();
                return;
            }
            case 7: {
                DepositAccountBirrActivity a = (DepositAccountBirrActivity) owner;
                copy(a, a.accountNumber, "Account Copied");
                return;
            }
            case 9: {
                DepositAccountCryptoActivity a = (DepositAccountCryptoActivity) owner;
                copy(a, a.accountNumber, "Address Copied");
                return;
            }
            case 11: {
                DepositCardBirrActivity a = (DepositCardBirrActivity) owner;
                // The card screens copy the account or wallet the user selected, not one fixed
                // value.
                copy(a, a.selectedAccountNumber, "Account Copied");
                return;
            }
            case 13: {
                DepositCardCryptoActivity a = (DepositCardCryptoActivity) owner;
                copy(a, a.selectedWalletAddress, "Address Copied");
                return;
            }
            case 8: {
                // Here owner is the failure listener that built this Retry action, not the
                // activity itself.
                DepositAccountBirrActivity a = ((DepositCheckFailureListener) owner).activity;
                retry(view, a.progressBar, a.statusLayout, a::loadDepositInfo);
                return;
            }
            case 10: {
                DepositAccountCryptoActivity a = (DepositAccountCryptoActivity) ((AppInfoFailureListener) owner).target;
                retry(view, a.progressBar, a.statusLayout, a::loadDepositInfo);
                return;
            }
            case 12: {
                DepositCardBirrActivity a = ((DepositStatusFailureListener) owner).activity;
                retry(view, a.progressBar, a.statusLayout, a::loadDepositInfo);
                return;
            }
            case 14: {
                DepositCardCryptoActivity a = (DepositCardCryptoActivity) ((AppInfoFailureListener) owner).target;
                // This kind reloads through an ActionRunnable built with this listener instead of
                // a method reference.
                retry(view, a.progressBar, a.statusLayout, new ActionRunnable(this, 1));
                return;
            }
            case 19: {
                PendingPaymentActivity a = (PendingPaymentActivity) ((AppInfoFailureListener) owner).target;
                // Kinds 19 and 20 share the same card-fee reload; only the type of the failure
                // listener that owns them differs.
                retry(view, a.progressBar, null, a::loadCardFees);
                return;
            }
            case 20: {
                PendingPaymentActivity a = (PendingPaymentActivity) ((AccountDataListener) owner).target;
                retry(view, a.progressBar, null, a::loadCardFees);
                return;
            }
            case 22: {
                // Settings' logout confirmed: sign out, clear the local data, back to login.
                com.draleno.olinkwallet.SettingsActivity a = ((app.listeners.SettingsClickListener) owner).activity;
                // Signing out comes first. Then every listed preference file is cleared, so
                // nothing from the signed-out account stays in them.
                a.firebaseAuth.signOut();
                for (String prefs : new String[]{"CardPrefs", "ProfilePrefs", "offline_data", "OLinkWalletPrefs", "StepViewPrefs"}) {
                    a.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().clear().apply();
                }
                Intent login = new Intent(a, com.draleno.olinkwallet.LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the login
                // screen cannot return to the signed-out screens.
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                a.startActivity(login);
                a.finish();
                return;
            }
            case 23: {
                TransferMoneyActivity a = (TransferMoneyActivity) owner;
                // Nothing opens while no reference is set. Otherwise the value is parsed as a URI
                // and handed to whatever app handles ACTION_VIEW for it.
                if (a.pendingReference != null && !a.pendingReference.isEmpty()) {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.pendingReference)));
                }
                return;
            }
            default: {
                // 24: the withdraw settings could not be read.
                app.listeners.WithdrawDataFailureListener l = (app.listeners.WithdrawDataFailureListener) owner;
                // Any kind not named above reaches this branch, so owner must be a
                // WithdrawDataFailureListener.
                retry(view, l.activity.progressBar, null, new ActionRunnable(this, 6));
            }
        }
    }
}
