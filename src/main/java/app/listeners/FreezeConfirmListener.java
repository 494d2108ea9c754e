/*
 * Carries out the freeze or unfreeze once the user confirms in the freeze dialog. It calls a
 * static MainActivity helper with the activity held by the MainClickListener that built the
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.draleno.olinkwallet.MainActivity;

/**
 * Positive button of the freeze confirm dialog: kind 0 freezes the card, any other kind unfreezes it.
 */
public final class FreezeConfirmListener implements DialogInterface.OnClickListener {
    public final MainClickListener host;
    public final int kind;

    public FreezeConfirmListener(MainClickListener host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The helpers are static and take the activity as an argument, so this listener
                // reaches it through host and keeps no activity reference of its own.
                MainActivity.freezeCard(host.activity);
                return;
            default:
                MainActivity.unfreezeCard(host.activity);
                return;
        }
    }
}
