/*
 * Callback for the operators' message sent on behalf of one of five screens. The kind picks both
 * the screen class used to reach its progress dialog and the outcome shown. Success dismisses that
 * dialog. It then either closes the deposit screen through a dialog or, for the card payment
 * screen, shows a snackbar. Failure keeps the dialog up and schedules another send with the same
 * text, view and kind.
 */
package handlers;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;

import notify.RequestCallback;

/**
 * What a screen does once the operators' message about its request was sent. Kinds 9-12: the
 * deposit screens (account Birr, account crypto, card Birr, card crypto) show that the deposit
 * request was submitted and close; 13: the card payment screen, whose status view then follows
 * the user document. A failed send is retried after 2 s through j0.d_2 with the same kind.
 */
public final class MessageResultHandler implements RequestCallback {
    public final AppCompatActivity activity;
    public final StringBuilder message;
    public final View rootView;
    public final int kind;

    public MessageResultHandler(AppCompatActivity activity, StringBuilder message, View rootView, int kind) {
        this.activity = activity;
        this.message = message;
        this.rootView = rootView;
        this.kind = kind;
    }

    /**
     * The kind must match the activity's class, or the cast fails. Every kind other than 9 to 12
     * is read as PendingPaymentActivity.
     */
    public final ProgressDialog progressDialog() {
        switch (kind) {
            case 9:
                return ((DepositAccountBirrActivity) activity).progressDialog;
            case 10:
                return ((DepositAccountCryptoActivity) activity).progressDialog;
            case 11:
                return ((DepositCardBirrActivity) activity).progressDialog;
            case 12:
                return ((DepositCardCryptoActivity) activity).progressDialog;
            default:
                return ((PendingPaymentActivity) activity).progressDialog;
        }
    }

    @Override
    public final void onSuccess() {
        progressDialog().dismiss();
        // The payment screen stays open here; only the snackbar reports the result.
        if (kind == 13) {
            Snackbar.make(rootView, "Payment submitted. We will review it shortly.", Snackbar.LENGTH_LONG).show();
            return;
        }
        // The dialog is not cancelable, so the deposit screen is closed only through OK.
        new AlertDialog.Builder(activity)
                .setTitle("Deposit Submitted")
                .setMessage("Your deposit request was received and will be processed within the deposit time.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> activity.finish())
                .show();
    }

    @Override
    public final void onFailure(Exception e) {
        // The progress dialog stays shown while the retry waits, and the snackbar carries the
        // exception's message.
        Snackbar.make(rootView, "Retrying to send request: " + e.getMessage(), Snackbar.LENGTH_LONG).show();
        // The retry is posted on the main looper 2000 ms later. It carries the same message
        // builder, so the resend has identical text.
        new Handler(Looper.getMainLooper()).postDelayed(new j0.d_2(this, message, rootView, kind), 2000L);
    }
}
