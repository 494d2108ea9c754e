/*
 * Holds the text views for one deposit row. The constructor only passes the view up, so every
 * field stays null until whoever creates the holder fills it.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DepositViewHolder extends RecyclerView.ViewHolder {
    public TextView amountText;
    public TextView amountFundText;
    public TextView bankText;
    public TextView accountNameText;
    public TextView accountNumberText;
    public TextView feeText;
    public TextView statusText;
    public TextView timestampText;
    public TextView countdownText;
    public TextView proofText;

    public DepositViewHolder(View itemView) {
        super(itemView);
    }
}
