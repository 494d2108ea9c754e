/*
 * Holds the views of one card top-up row. HistoryAdapter fills the fields after inflating the
 * layout, because the constructor sets none of them.
 */
package app.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopupViewHolder extends RecyclerView.ViewHolder {
    public TextView amountText;
    public TextView amountFundText;
    public TextView statusText;
    public TextView timestampText;
    public TextView countdownText;
    public ProgressBar countdownBar;

    public TopupViewHolder(View itemView) {
        super(itemView);
    }
}
