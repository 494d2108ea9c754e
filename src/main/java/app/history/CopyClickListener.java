/*
 * Copies the current text of a TextView to the system clipboard when a view is clicked, then shows
 * a short toast. The clicked view itself is ignored: the clipboard service and the toast context
 * both come from anchorView, and kind only chooses the toast text.
 */
package app.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class CopyClickListener implements View.OnClickListener {
    /**
     * 0 shows "Transaction ID Copied"; any other value shows "Copied". Both paths copy the same
     * way.
     */
    public final int kind;
    public final View anchorView;
    public final TextView textView;

    public CopyClickListener(View anchorView, TextView textView, int kind) {
        this.kind = kind;
        this.anchorView = anchorView;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) anchorView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is read at click time, so whatever textView shows then is what gets
                // copied; "Copied" is only the clip's label.
                ClipData clip = ClipData.newPlainText("Copied", textView.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(anchorView.getContext(), "Transaction ID Copied", Toast.LENGTH_SHORT).show();
                break;
            default:
                clipboard = (ClipboardManager) anchorView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clip = ClipData.newPlainText("Copied", textView.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(anchorView.getContext(), "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}
