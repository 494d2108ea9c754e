/*
 * Searches Firestore for a transfer recipient when the user submits an email in
 * TransferMoneyActivity's search view. Own and empty addresses are rejected with a toast;
 * otherwise the progress bar shows, the recipient card hides, and the users query result goes to
 * SuccessDispatcher or TransferQueryFailureListener.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import com.draleno.olinkwallet.TransferMoneyActivity;

public final class TransferQueryListener implements SearchView.OnQueryTextListener {
    public final TransferMoneyActivity activity;

    public TransferQueryListener(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String email) {
        // The self-check is an exact match, so a different letter case or extra spaces count as
        // another address.
        if (email.equals(activity.email)) {
            Toast.makeText(activity, "You can not send to yourself", Toast.LENGTH_SHORT).show();
            return true;
        }

        if (TextUtils.isEmpty(email)) {
            Toast.makeText(activity, "Enter recipient email", Toast.LENGTH_SHORT).show();
            return true;
        }

        // Show progress bar and hide card view while searching
        activity.progressBar.setVisibility(View.VISIBLE);
        // The card is hidden so a previous recipient is not shown while the new search runs.
        activity.recipientCard.setVisibility(View.GONE);

        // Query for the recipient by email
        activity.firestore.collection("users")
                .whereEqualTo("email", email).get()
                .addOnSuccessListener(new SuccessDispatcher(
                        activity,
                        email,
                        7
                ))
                .addOnFailureListener(new TransferQueryFailureListener(
                        activity,
                        1
                ));

        // Returning true marks the submit as handled, so SearchView does no default search action.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        // Returning false leaves typing to SearchView's default handling; no search runs until
        // submit.
        return false;
    }
}
