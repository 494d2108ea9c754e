/*
 * Rewrites an EditText's contents into the form VerificationActivity.toTitleCase returns each time
 * the text changes, keeping the cursor where it was when that position still fits.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.draleno.olinkwallet.VerificationActivity;

public final class VerificationTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Set while this watcher writes the text, because setText fires afterTextChanged again; the
     * nested call returns at once instead of looping.
     */
    public boolean isUpdating;

    public VerificationTextWatcher(VerificationActivity verificationActivity, EditText editText) {
        this.editText = editText;
        this.isUpdating = false;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (this.isUpdating) {
            return;
        }
        this.isUpdating = true;
        String current = editable.toString();
        String formatted = VerificationActivity.toTitleCase(current);
        // Text already in the returned form is left alone, so typing does not reset the cursor.
        if (!formatted.equals(current)) {
            EditText editText = this.editText;
            // The old end position is clamped to the new length, so 10 in text now 8 characters
            // long becomes 8.
            int selectionEnd = editText.getSelectionEnd();
            editText.setText(formatted);
            try {
                editText.setSelection(Math.min(selectionEnd, formatted.length())); // Restore cursor position safely
            } catch (Exception e) {
                editText.setSelection(formatted.length());
            }
        }
        this.isUpdating = false;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
