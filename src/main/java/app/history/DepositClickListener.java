/*
 * Opens DepositDetailsActivity for one Deposit when its row is clicked, passing the deposit's
 * fields as intent extras. The adapter's extra field supplies the starting activity, so it must
 * hold a DepositListActivity or the cast fails.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import com.draleno.olinkwallet.DepositDetailsActivity;
import com.draleno.olinkwallet.DepositListActivity;
import com.draleno.olinkwallet.model.Deposit;

public final class DepositClickListener implements View.OnClickListener {
    public final Deposit deposit;
    public final DepositTransferAdapter adapter;
    public final long countdownDuration;

    public DepositClickListener(DepositTransferAdapter adapter, Deposit deposit,long countdownDuration) {
        super();
        this.adapter = adapter;
        this.deposit = deposit;
        this.countdownDuration = countdownDuration;
    }

    @Override
    public final void onClick(View view) {
        DepositListActivity activity = (DepositListActivity) adapter.extra;
        Intent intent = new Intent(activity, DepositDetailsActivity.class);
        Deposit deposit = this.deposit;
        intent.putExtra("depositId", deposit.getDepositId());
        intent.putExtra("amount", deposit.getAmount());
        String bank = deposit.getBank();
        String accountName = deposit.getAccountName();
        String accountNumber = deposit.getAccountNumber();
        // Bank name, account name and account number are joined into one extra with newlines
        // between them, so the details screen gets them as three lines of one string.
        intent.putExtra("bank", bank + "\n" + accountName + "\n" + accountNumber);
        intent.putExtra("depositTotalAmount", deposit.getDepositTotalAmount());
        intent.putExtra("p2pPrice", deposit.getP2pPrice());
        intent.putExtra("depositFee", deposit.getDepositFeeDetail());
        intent.putExtra("status", deposit.getStatus());
        intent.putExtra("proofUrl", deposit.getProofUrl());
        // The timestamp is sent as epoch milliseconds, a plain long, not as the timestamp object
        // itself.
        intent.putExtra("timestamp", deposit.getTimestamp().toDate().getTime());
        // countdownDuration comes from the constructor, not from the deposit.
        intent.putExtra("countdownDuration", countdownDuration);
        activity.startActivity(intent);
    }
}
