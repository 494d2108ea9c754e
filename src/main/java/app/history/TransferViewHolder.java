/*
 * Plain holder for a transfer row; its fields start null and are filled in
 * DepositTransferAdapter's onCreateViewHolder.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView amountView;
    public TextView dateView;
    public TextView typeView;
    public CircleImageView imageView;

    public TransferViewHolder(View view) {
        super(view);
    }
}
