/*
 * Turns a Snackbar "Retry" tap on the card crypto deposit screen into a delayed reload. It passes
 * the screen's progress bar, its status layout and the runnable that does the reload to
 * IntArgListener.retry.
 */
package app.listeners;

import android.view.View;

import com.draleno.olinkwallet.DepositCardCryptoActivity;

import app.handlers.IntArgListener;

/**
 * "Retry" of the card crypto deposit Snackbars built by AccountDataListener kind 2: mode 0 after
 * an unreadable duration, 1 after a missing document. Both reload the deposit info after 2 s
 * through ActionRunnable 2 or 3.
 */
public final class CardDepositRetryClickListener implements View.OnClickListener {
    public final int mode;
    public final AccountDataListener owner;

    public CardDepositRetryClickListener(AccountDataListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // owner.target is cast to DepositCardCryptoActivity, so this listener works only when the
        // AccountDataListener was built for that screen.
        DepositCardCryptoActivity activity = (DepositCardCryptoActivity) owner.target;
        // Mode 0 maps to ActionRunnable kind 2, and every other mode maps to kind 3.
        IntArgListener.retry(view, activity.progressBar, activity.statusLayout, new ActionRunnable(this, mode == 0 ? 2 : 3));
    }
}
