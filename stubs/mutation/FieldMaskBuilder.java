// Stands in for Firestore's model.mutation.FieldMask: the field paths an update touches.
package mutation;

import java.util.Set;

import model.FieldPathKey;

public final class FieldMaskBuilder {
    public final Set<FieldPathKey> mask;

    public FieldMaskBuilder(Set<FieldPathKey> mask) {
        this.mask = mask;
    }
}
