/*
 * Handles a failed money transfer task by switching the TransferMoneyActivity screen to its result
 * state with the error image, then telling the user why the transfer failed.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.draleno.olinkwallet.TransferMoneyActivity;

public final class TransferFailureListener implements OnFailureListener {
    public final TransferMoneyActivity activity;
    public final LinearLayout progressLayout;
    public final LinearLayout resultLayout;
    public final LinearLayout formLayout;
    public final ImageView errorImage;

    public TransferFailureListener(TransferMoneyActivity activity, LinearLayout progressLayout, LinearLayout resultLayout, LinearLayout formLayout, ImageView errorImage) {
        this.activity = activity;
        this.progressLayout = progressLayout;
        this.resultLayout = resultLayout;
        this.formLayout = formLayout;
        this.errorImage = errorImage;
    }

    @Override
    public final void onFailure(Exception exception) {
        int step = TransferMoneyActivity.INITIAL_STEP;
        TransferMoneyActivity transferActivity = this.activity;
        // Visibility 8 is GONE and 0 is VISIBLE: the progress and form layouts are hidden while
        // the result panel and error image are shown.
        this.progressLayout.setVisibility(8);
        this.resultLayout.setVisibility(0);
        this.formLayout.setVisibility(8);
        this.errorImage.setVisibility(0);
        // The toast appends the exception's own message, so an exception without one shows
        // "Transaction failed: null".
        Toast.makeText(transferActivity, "Transaction failed: " + exception.getMessage(), Toast.LENGTH_LONG).show();
        exception.getMessage();
    }
}
