/*
 * Copies the date chosen in a DatePicker into a date-of-birth field when the dialog button is
 * pressed. The text is formatted as day, short month name and four-digit year in the device
 * locale. Mode 0 writes to the profile edit screen and any other mode to the verification screen;
 * both branches run identical steps.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.draleno.olinkwallet.ProfileEditActivity;
import com.draleno.olinkwallet.VerificationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;
    public final DatePicker picker;

    public DateSetListener(androidx.appcompat.app.AppCompatActivity host, DatePicker datePicker, int i) {

        this.mode = i;
        this.host = host;
        this.picker = datePicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                DatePicker datePicker = this.picker;
                int year = datePicker.getYear();
                // DatePicker months are zero-based, as Calendar.set expects, so the value passes
                // through unchanged. For example, March arrives as 2.
                int month = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // set changes only the date fields and keeps the current time of day, which the
                // date-only pattern never shows.
                calendar.set(year, month, dayOfMonth);
                // For example, the fifth of March 1990 formats as "05 Mar 1990" in an English
                // locale. The month abbreviation follows the default locale.
                String formattedDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.getTime());
                ((ProfileEditActivity) this.host).dobEdit.setText(formattedDate);
                return;
            }
            default: {
                DatePicker datePicker = this.picker;
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                String formattedDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.getTime());
                ((VerificationActivity) this.host).dateOfBirthEditText.setText(formattedDate);
                return;
            }
        }
    }
}
