// Stands in for RecyclerView.ViewHolder with its removed flag (isRemoved is package-private in androidx).
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    public boolean removed;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public boolean isRemoved() {
        // Reads this field, not ViewHolder's flags.
        return removed;
    }
}
