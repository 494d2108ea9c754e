// Stands in for Firestore's core.UserData.ParsedUpdateData: parsed update data, its mask and transforms.
package view;

import java.util.List;

import model.ObjectValueBuilder;
import mutation.FieldMaskBuilder;
import mutation.FieldTransformEntry;

public final class ParsedUpdate {
    public final ObjectValueBuilder data;
    public final FieldMaskBuilder fieldMask;
    public final List<FieldTransformEntry> fieldTransforms;

    public ParsedUpdate(ObjectValueBuilder data, FieldMaskBuilder fieldMask, List<FieldTransformEntry> fieldTransforms) {
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }
}
