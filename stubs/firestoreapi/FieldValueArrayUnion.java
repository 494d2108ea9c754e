// Stands in for Firestore's FieldValue.ArrayUnionFieldValue: the FieldValue.arrayUnion() sentinel.
package firestoreapi;

import java.util.List;

import com.google.firebase.firestore.FieldValue;

public final class FieldValueArrayUnion extends FieldValue {
    public final List<Object> elements;

    public FieldValueArrayUnion(List<Object> elements) {
        this.elements = elements;
    }

    @Override
    public String methodName() {
        return "FieldValue.arrayUnion";
    }
}
