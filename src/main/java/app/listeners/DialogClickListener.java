/*
 * Closes a dialog from any of its buttons: a click dismisses the Dialog it was built with,
 * whatever its kind.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog: kinds 0 and 1 are the close and "not now" buttons, kind 2 a details close. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
