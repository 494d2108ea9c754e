// Stands in for Firestore's model.mutation.ArrayTransformOperation.Union: add elements not yet present.
package mutation;

import java.util.List;

import firestoreproto.ValueProto;

public final class ArrayUnionTransform {
    public final List<ValueProto> elements;

    public ArrayUnionTransform(List<ValueProto> elements) {
        this.elements = elements;
    }
}
