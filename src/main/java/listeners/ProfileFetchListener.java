/*
 * Completion listener of the profile screen's user document read. After hiding the progress bar,
 * it reports a failed read or a missing document with a toast and stops. Otherwise it writes the
 * document into the activity's preferences and has the screen redraw from that cache.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.draleno.olinkwallet.ProfileActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Kind 0: the profile screen's users/{uid} read. The document's fields fill the ProfilePrefs cache
 * (all nine keys the screen checks), which is then shown.
 */
public final class ProfileFetchListener implements OnCompleteListener<DocumentSnapshot> {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileFetchListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<DocumentSnapshot> task) {
        ProfileActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        if (!task.isSuccessful()) {
            Toast.makeText(activity, "Error checking user data.", Toast.LENGTH_SHORT).show();
            return;
        }
        DocumentSnapshot document = task.getResult();
        if (document == null || !document.exists()) {
            Toast.makeText(activity, "User data not found", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences.Editor editor = activity.prefs.edit();
        // name joins firstName and lastName with one space. Unlike the keys below, it gets no
        // empty-string fallback.
        editor.putString("name", document.getString("firstName") + " " + document.getString("lastName"));
        for (String key : new String[]{"email", "phoneNumber", "dateOfBirth", "city", "country", "address",
                "idImageUrl", "profileImageUrl"}) {
            String value = document.getString(key);
            // Missing fields are stored as empty strings, so these eight keys never hold null.
            editor.putString(key, value != null ? value : "");
        }
        editor.apply();
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // loadCachedProfile already sees the new values.
        activity.loadCachedProfile();
    }
}
