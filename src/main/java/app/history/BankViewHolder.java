/*
 * Holds the views of one bank row and handles its click, marking the clicked position as selected
 * in the shared BankAdapter.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.classes.Bank;

import androidx.recyclerview.widget.RecyclerView;

public final class BankViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView accountNumberText;
    public final TextView ownerNameText;
    public final ImageView logoImage;
    public final View itemView;
    public final BankAdapter adapter;

    public BankViewHolder(BankAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // itemView is kept in its own field so BankAdapter can set the row background on it.
        this.itemView = itemView;

        nameText = itemView.findViewById(R.id.textViewName);
        accountNumberText = itemView.findViewById(R.id.textViewAccountNumber);
        ownerNameText = itemView.findViewById(R.id.textViewOwnerName);
        logoImage = itemView.findViewById(R.id.imageViewLogo);

        // The position is read at click time, not at creation, because a recycled holder may be
        // showing a different row by then.
        itemView.setOnClickListener(v -> {
            int pos = getBindingAdapterPosition();
            // -1 means the holder is not bound to a position
            if (pos != -1) {
                adapter.selectedPosition = pos;

                // Every row is rebound so the old selection loses its highlight and the new one
                // gains it.
                adapter.notifyDataSetChanged();

                ((BankSelectListener) adapter.listener).onBankSelected((Bank) adapter.banks.get(pos));
            }
        });
    }
}
