/*
 * Copies the result of a Firestore read into the screen held in activity, cast to the type that
 * its kind names. Most kinds go through fill, which rebuilds a list from a QuerySnapshot and
 * refreshes the list's RecyclerView adapter. Kind 10 instead reads a single DocumentSnapshot into
 * edit texts. Because activity is an untyped Object, the kind given to the constructor must match
 * the screen passed in.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.draleno.olinkwallet.DepositAccountBirrActivity;
import com.draleno.olinkwallet.DepositAccountCryptoActivity;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.DepositListActivity;
import com.draleno.olinkwallet.PendingPaymentActivity;
import com.draleno.olinkwallet.VerificationActivity;
import com.draleno.olinkwallet.classes.Bank;
import com.draleno.olinkwallet.model.Deposit;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Success listener of the app's list queries; kind picks the screen. Kinds 2-5 and 8 refill the
 * bank list of the deposit screens and the card payment screen, 7 the user's deposits. Each list
 * is emptied first, so a repeated load does not add rows twice. Kind 10 pre-fills the verification
 * screen from the user's document.
 */
public final class ListQuerySuccessListener implements OnSuccessListener<Object> {
    /**
     * Kind picks both the screen type to cast to and the form of the result, so a mismatch throws
     * ClassCastException in onSuccess.
     */
    public final int kind;
    public final Object activity;

    public ListQuerySuccessListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Replaces the contents of the list with one object of the given type per document, in the
     * order the query returned them, then redraws the adapter. An empty result leaves the list
     * empty, so the adapter shows no rows.
     */
    public static void fill(List list, Object snapshot, Class type, RecyclerView.Adapter adapter) {
        list.clear();
        for (QueryDocumentSnapshot document : (QuerySnapshot) snapshot) {
            // toObject maps document fields onto the class by name, so the type needs a public
            // no-argument constructor, as Firestore requires.
            list.add(document.toObject(type));
        }
        // The list is changed directly, so without this call the adapter would keep showing the
        // old rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSuccess(Object snapshot) {
        switch (kind) {
            case 10: {
                // Pre-fills the personal details from users/{uid} when the user already has one.
                VerificationActivity a = (VerificationActivity) activity;
                // Kind 10 comes from a single-document read, so the result is a DocumentSnapshot
                // rather than a QuerySnapshot.
                DocumentSnapshot document = (DocumentSnapshot) snapshot;
                // When the document does not exist, the fields keep whatever they already held.
                if (document.exists()) {
                    a.firstNameEditText.setText(document.getString("firstName"));
                    a.lastNameEditText.setText(document.getString("lastName"));
                    a.phoneNumberEditText.setText(document.getString("phoneNumber"));
                    a.dateOfBirthEditText.setText(document.getString("dateOfBirth"));
                    a.addressEditText.setText(document.getString("address"));
                }
                return;
            }
            case 2: {
                DepositAccountBirrActivity a = (DepositAccountBirrActivity) activity;
                fill(a.banksList, snapshot, Bank.class, a.banksAdapter);
                return;
            }
            case 3: {
                DepositAccountCryptoActivity a = (DepositAccountCryptoActivity) activity;
                fill(a.banksList, snapshot, Bank.class, a.banksAdapter);
                return;
            }
            case 4: {
                DepositCardBirrActivity a = (DepositCardBirrActivity) activity;
                fill(a.banksList, snapshot, Bank.class, a.banksAdapter);
                return;
            }
            case 5: {
                DepositCardCryptoActivity a = (DepositCardCryptoActivity) activity;
                fill(a.banksList, snapshot, Bank.class, a.banksAdapter);
                return;
            }
            case 7: {
                DepositListActivity a = (DepositListActivity) activity;
                a.depositAdapter.g();
                fill(a.deposits, snapshot, Deposit.class, a.depositAdapter);
                return;
            }
            // Kind 8 and any other kind not listed land here and are treated as the card payment
            // screen.
            default: {
                PendingPaymentActivity a = (PendingPaymentActivity) activity;
                fill(a.banks, snapshot, Bank.class, a.bankAdapter);
            }
        }
    }
}
