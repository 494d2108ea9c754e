// Stands in for com.google.firebase.firestore.VectorValue: a vector of doubles.
package firestoreapi;

public final class VectorValue {
    public final double[] values;

    public VectorValue(double[] values) {
        this.values = values;
    }
}
