// Stands in for Firestore's FieldValue.ServerTimestampFieldValue: the FieldValue.serverTimestamp() sentinel.
package firestoreapi;

import com.google.firebase.firestore.FieldValue;

public final class FieldValueServerTime extends FieldValue {
    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}
