/*
 * Looks up the six views of a transaction row once, when the holder is created, so binding never
 * searches the layout again. All three transaction layouts are read with the same ids; an id
 * absent from a layout leaves its field null.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draleno.olinkwallet.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TextView storyView;
    public final TextView statusView;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView methodView;
    public final ImageView iconView;

    public TransactionViewHolder(View v) {
        super(v);
        storyView = v.findViewById(R.id.tvNarrative);
        statusView = v.findViewById(R.id.tvStatus);
        amountView = v.findViewById(R.id.tvAmount);
        dateView = v.findViewById(R.id.tvDate);
        methodView = v.findViewById(R.id.tvMethod);
        iconView = v.findViewById(R.id.transactionIcon);
    }
}
