// Stands in for Firestore's FieldValue.DeleteFieldValue: the FieldValue.delete() sentinel.
package firestoreapi;

import com.google.firebase.firestore.FieldValue;

public final class FieldValueDelete extends FieldValue {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
