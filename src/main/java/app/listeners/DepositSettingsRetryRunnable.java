/*
 * Runs a deposit screen's loadDepositInfo when a retry delay ends. It reaches the activity through
 * the retry listener it was built with, and kind decides which listener type that is.
 */
package app.listeners;

import com.draleno.olinkwallet.DepositAccountCryptoActivity;

/**
 * The app's delayed "Retry" runnables: they reload a deposit screen's settings.
 * Kinds 23, 24: account Birr; 26, 27: account crypto; 29: card Birr.
 */
public final class DepositSettingsRetryRunnable implements Runnable {
    public final Object b;
    public final int kind;

    public DepositSettingsRetryRunnable(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each case casts the stored object to a different listener type, so kind must match the
        // object passed in or a ClassCastException is thrown. Kind 29 and any kind not listed take
        // the RetryClickListener path.
        switch (kind) {
            case 23:
            case 24:
                ((DepositRetryClickListener) b).owner.activity.loadDepositInfo();
                return;
            case 26:
            case 27:
                ((DepositAccountCryptoActivity) ((AccountCryptoRetryClickListener) b).host.target).loadDepositInfo();
                return;
            default:
                ((RetryClickListener) b).fragment.activity.loadDepositInfo();
        }
    }
}
