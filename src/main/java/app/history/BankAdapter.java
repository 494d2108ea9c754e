/*
 * Shows a list of Bank records in a RecyclerView and tracks one selected row. Each row is inflated
 * from item_bank and wrapped in a BankViewHolder. On click, the holder sets selectedPosition,
 * rebinds every row and reports the bank to the listener. onBindViewHolder compares each position
 * with selectedPosition to pick the selected or default background and account-number style.
 */
package app.history;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.classes.Bank;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class BankAdapter extends RecyclerView.Adapter {
    public final List banks;
    public final androidx.appcompat.app.AppCompatActivity listener;
    // -1 means no bank is selected
    public int selectedPosition = -1;

    public BankAdapter(ArrayList banks, BankSelectListener listener) {
        // The list is stored by reference, so the caller's later changes appear after a notify
        // call.
        this.banks = banks;
        // The listener must also be an AppCompatActivity, or this cast throws ClassCastException.
        this.listener = (androidx.appcompat.app.AppCompatActivity) listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder viewHolder = (BankViewHolder) holder;
        Bank bank = (Bank) banks.get(position);
        boolean isSelected = position == selectedPosition;

        // Bind data to views
        viewHolder.nameText.setText(bank.getName());
        viewHolder.accountNumberText.setText(bank.getAccountNumber());
        viewHolder.ownerNameText.setText(bank.getOwnerName());

        // Load logo with Glide
        Glide.with(viewHolder.logoImage.getContext())
                .load(bank.getLogoUrl())
                .placeholder(R.drawable.logo)
                .into(viewHolder.logoImage);

        // Both branches set the background, colour and typeface because a recycled row keeps
        // whatever its last bind set. Without the else branch, old highlights would stay on rows
        // that are no longer selected.
        if (isSelected) {
            // Apply selected background and bolder text
            viewHolder.itemView.setBackgroundResource(R.drawable.selected_item_background);

            // Highlight
            viewHolder.accountNumberText.setTextColor(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.light_blue));
            // Keeps the current typeface family and adds bold.
            viewHolder.accountNumberText.setTypeface(viewHolder.accountNumberText.getTypeface(), Typeface.BOLD);

        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.default_item_background);

            viewHolder.accountNumberText.setTextColor(androidx.core.content.ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
            // Typeface.create with NORMAL removes the bold left by an earlier selected bind of
            // this recycled view.
            viewHolder.accountNumberText.setTypeface(Typeface.create(viewHolder.accountNumberText.getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank, parent, false);
        return new BankViewHolder(this, view);
    }

    @Override
    public final int getItemCount() {
        return banks.size();
    }
}
