package app.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import y2.t0_2;

/**
 * Fields start null; HistoryAdapter assigns each one from the inflated view right after
 * construction.
 */
public final class TopupViewHolder extends t0_2 {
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
