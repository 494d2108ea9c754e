/*
 * Builds and saves a new user's Firestore profile once an upload task yields a Uri. The Uri string
 * becomes idImageUrl, and the form values captured at construction fill the rest of the map. The
 * map is written to users/userId, and completion, success or failure, goes to
 * SubmitCompleteListener mode 1.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;

public final class UserProfileSaveListener implements OnSuccessListener {
    public final RegistrationFlow owner;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String dateOfBirth;
    public final String city;
    public final String country;
    public final String address;
    public final String email;
    public final String faceScanImageUrl;
    public final String userId;

    public UserProfileSaveListener(RegistrationFlow owner, String firstName, String lastName, String phoneNumber, String dateOfBirth, String city, String country, String address, String email, String faceScanImageUrl, String userId) {
        this.owner = owner;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.dateOfBirth = dateOfBirth;
        this.city = city;
        this.country = country;
        this.address = address;
        this.email = email;
        this.faceScanImageUrl = faceScanImageUrl;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object obj) {
        String uri = ((Uri) obj).toString();
        HashMap hashMap = new HashMap();
        hashMap.put("firstName", this.firstName);
        hashMap.put("lastName", this.lastName);
        hashMap.put("phoneNumber", this.phoneNumber);
        hashMap.put("dateOfBirth", this.dateOfBirth);
        hashMap.put("city", this.city);
        hashMap.put("country", this.country);
        hashMap.put("address", this.address);
        hashMap.put("email", this.email);
        hashMap.put("faceScanImageUrl", this.faceScanImageUrl);
        // New accounts start with an empty profileImageUrl and cardId and a Pending status.
        // verified is stored as the string "false", not a boolean, so readers must compare it as
        // text.
        hashMap.put("profileImageUrl", "");
        hashMap.put("idImageUrl", uri);
        hashMap.put("accountStatus", "Pending");
        hashMap.put("cardId", "");
        // serverTimestamp() is a sentinel that Firestore replaces with the server's time when the
        // write is applied.
        hashMap.put("createdAt", FieldValue.serverTimestamp());
        hashMap.put("verified", "false");
        // Both balances are stored as Double 0.0, so later reads find number fields.
        hashMap.put("account_balance", Double.valueOf(0.0d));
        hashMap.put("account_pending", Double.valueOf(0.0d));
        CollectionReference usersCollection = this.owner.host.activity.firestore.collection("users");
        // set overwrites any existing users/userId document in full rather than merging.
        usersCollection.document(this.userId).set(hashMap).addOnCompleteListener(new SubmitCompleteListener(this.owner, this.userId, this.firstName, this.lastName, this.phoneNumber, this.email, 1));
    }
}
