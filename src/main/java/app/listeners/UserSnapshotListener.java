/*
 * Watches the user's document while the verification screen is open. Errors, null snapshots and
 * missing documents are ignored, and the listener keeps waiting for the next event. When
 * accountStatus holds anything other than pending, in any letter case, it opens MainActivity and
 * finishes this screen.
 */
package app.listeners;

import android.content.Intent;

import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.VerificationActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Live users/{uid} of the verification screen: once the operators have decided (accountStatus is
 * no longer "Pending"), the home screen takes over and shows the account's state.
 */
public final class UserSnapshotListener implements EventListener<DocumentSnapshot> {
    public final VerificationActivity activity;
    public final String userId;

    public UserSnapshotListener(VerificationActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        // Returning here takes no action; a later event with a valid snapshot can still move the
        // screen on.
        if (error != null || snapshot == null || !snapshot.exists()) {
            return;
        }
        String status = snapshot.getString("accountStatus");
        // A null status keeps waiting. The comparison ignores case, so "Pending" and "PENDING"
        // both keep the user here.
        if (status != null && !status.equalsIgnoreCase("pending")) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
