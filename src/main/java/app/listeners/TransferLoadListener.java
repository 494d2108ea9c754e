package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.draleno.olinkwallet.TransferMoneyActivity;
import com.draleno.olinkwallet.model.Transfer;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransferLoadListener implements OnSuccessListener {
    public final int action;
    public final TransferMoneyActivity activity;

    @Override
    public final void onSuccess(Object result) {
        TransferMoneyActivity transferActivity = this.activity;
        switch(this.action) {
        case 0:
            x9.c0_2 snapshot = (x9.c0_2) result;
            ArrayList transactions = transferActivity.transactions;
            if (snapshot != null) {
                z9.b0_2 viewSnapshot = snapshot.b;
                transactions.clear();
                ArrayList documents = new ArrayList<>(viewSnapshot.b.a.size());
                Iterator iterator = viewSnapshot.b.b.iterator();

                // Wrap every result document into a document snapshot
                while (true) {
                    od.e documentIterator = (od.e) iterator;
                    if (!((Iterator) documentIterator.b).hasNext()) {
                        break;
                    }
                    ca.l_2 document = (ca.l_2) documentIterator.next();
                    FirebaseFirestore firestore = snapshot.c;
                    boolean isFromCache = viewSnapshot.e;
                    p9.d_2 mutatedKeys = viewSnapshot.f;
                    ca.h key = document.a;
                    boolean hasPendingWrites = mutatedKeys.a.a(key);
                    documents.add(new x9.b0_2(firestore, document.a, document, isFromCache, hasPendingWrites));
                }

                int size = documents.size();
                int index = 0;
                while (index < size) {
                    Object documentSnapshot = documents.get(index);
                    index++;
                    transactions.add((Transfer) ((x9.i) documentSnapshot).g(Transfer.class));
                }

                transferActivity.transactionAdapter.d();
                transferActivity.progressBar.setVisibility(8);
                if (transactions.isEmpty()) {
                    Toast.makeText(transferActivity, "No transactions found", 0).show();
                }
                return;
            }

            transferActivity.progressBar.setVisibility(8);
            Toast.makeText(transferActivity, "No transactions found", 0).show();
            return;
        default:
            x9.i document = (x9.i) result;
            int step = TransferMoneyActivity.INITIAL_STEP;
            if (document.a()) {
                transferActivity.pendingAmount = document.d("account_balance");
            }
            return;
        }

    }

    public TransferLoadListener(TransferMoneyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
