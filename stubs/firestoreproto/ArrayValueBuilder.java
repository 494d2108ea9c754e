// Stands in for the builder of Firestore's generated com.google.firestore.v1.ArrayValue proto.
package firestoreproto;

public class ArrayValueBuilder {
    // The array being built.
    public ArrayValueProto b = new ArrayValueProto();

    // Copy-on-write step of the generated builders; the array is already private to this builder.
    public void m() {
    }
}
