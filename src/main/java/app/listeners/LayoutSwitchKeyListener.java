package app.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * Back key handler for a dialog that holds two alternating layouts. While the primary is visible,
 * Back swaps to the secondary and is consumed; otherwise the event goes to the dialog's default
 * handling.
 */
public final class LayoutSwitchKeyListener implements DialogInterface.OnKeyListener {
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;

    public LayoutSwitchKeyListener(LinearLayout primaryLayout, LinearLayout secondaryLayout) {
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
        // Only ACTION_UP (1) is matched, so the ACTION_DOWN half of the press is never consumed
        // here.
        if (keyCode == 4 && event.getAction() == 1) { // Listen for the 'back' key press (KEYCODE_BACK)
            LinearLayout primary = this.primaryLayout;
            LinearLayout secondary = this.secondaryLayout;
            if (primary.getVisibility() == 0) {
                primary.setVisibility(8); // Hide the primary layout
                secondary.setVisibility(0); // Show the secondary layout
                return true; // Indicate that the back press has been consumed
            }
        }
        return false; // Indicate that the key event has not been consumed
    }
}
