/*
 * Holds the views of one countdown row; the constructor assigns none of the fields, so each stays
 * null until the code that creates the holder sets it.
 */
package app.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CountdownViewHolder extends RecyclerView.ViewHolder {
    public TextView amountDollarText;
    public TextView amountBirrText;
    public TextView statusText;
    public TextView timestampText;
    public TextView countdownText;
    public ProgressBar progressBar;

    public CountdownViewHolder(View view) {
        super(view);
    }
}
