// Stands in for Firestore's model.mutation.FieldTransform: a transform applied at a field path.
package mutation;

import model.FieldPathKey;

public final class FieldTransformEntry {
    public final FieldPathKey fieldPath;
    public final Object operation;

    public FieldTransformEntry(FieldPathKey fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
