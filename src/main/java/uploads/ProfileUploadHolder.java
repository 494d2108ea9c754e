/*
 * Second step of a profile picture upload: once the upload succeeds, it asks for the stored file's
 * download URL. The URL goes to an UploadSuccessListener that is built with this holder and with
 * the callback's progress and confirm layouts. A failure of the URL request goes to the callback
 * itself.
 */
package uploads;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

import app.listeners.UploadSuccessListener;
import profile.ProfileUploadCallback;

/** The uploaded profile picture: asks for its download URL, which UploadSuccessListener stores. */
public final class ProfileUploadHolder implements OnSuccessListener {
    public final Object activityHolder;
    public final StorageReference imageRef;
    public final ProfileUploadCallback callback;

    public ProfileUploadHolder(Object activityHolder, StorageReference imageRef, ProfileUploadCallback callback) {
        this.activityHolder = activityHolder;
        this.imageRef = imageRef;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object snapshot) {
        imageRef.getDownloadUrl()
                .addOnSuccessListener(new UploadSuccessListener(this, callback, callback.progressBarLayout, callback.confirmLayout, 4))
                .addOnFailureListener(callback);
    }
}
