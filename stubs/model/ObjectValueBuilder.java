// Stands in for Firestore's model.ObjectValue: the fields of one document as a map value.
package model;

import java.util.List;
import java.util.Map;

import firestoreproto.MapValueBuilder;
import firestoreproto.MapValueProto;
import firestoreproto.ValueProto;
import firestoreproto.ValueProtoBuilder;

public final class ObjectValueBuilder {
    private ValueProto root;

    public ObjectValueBuilder() {
        this(emptyMap());
    }

    /**
     * Unlike Firestore's ObjectValue, whose constructor fails when the value is not a map, this
     * stub accepts any value without checking.
     */
    public ObjectValueBuilder(ValueProto mapValue) {
        this.root = mapValue;
    }

    public ValueProto get(FieldPathKey path) {
        ValueProto current = root;
        for (String segment : path.segments) {
            if (current == null || current.valueTypeNumber() != 11) {
                return null;
            }
            current = current.getMapValue().getFieldsMap().get(segment);
        }
        return current;
    }

    public void set(FieldPathKey path, ValueProto value) {
        root = with(root, path.segments, value);
    }

    public void delete(FieldPathKey path) {
        root = with(root, path.segments, null);
    }

    public Map<String, ValueProto> getFieldsMap() {
        return root.getMapValue().getFieldsMap();
    }

    public ObjectValueBuilder copy() {
        return new ObjectValueBuilder(root);
    }

    // A copy of map with the value at segments replaced (or removed when value is null).
    private static ValueProto with(ValueProto map, List<String> segments, ValueProto value) {
        Map<String, ValueProto> fields = map != null && map.valueTypeNumber() == 11
                ? map.getMapValue().getFieldsMap() : MapValueProto.defaultInstance().getFieldsMap();
        MapValueBuilder builder = MapValueProto.newBuilder();
        String head = segments.get(0);
        boolean placed = false;
        for (Map.Entry<String, ValueProto> e : fields.entrySet()) {
            if (!e.getKey().equals(head)) {
                builder.putField(e.getKey(), e.getValue());
                continue;
            }
            placed = true;
            ValueProto next = segments.size() == 1 ? value : with(e.getValue(), segments.subList(1, segments.size()), value);
            if (next != null) {
                builder.putField(head, next);
            }
        }
        if (!placed && value != null) {
            builder.putField(head, segments.size() == 1 ? value : with(null, segments.subList(1, segments.size()), value));
        }
        ValueProtoBuilder result = ValueProto.newBuilder();
        result.setMapValueBuilder(builder);
        return result.i();
    }

    private static ValueProto emptyMap() {
        ValueProtoBuilder result = ValueProto.newBuilder();
        result.setMapValue(MapValueProto.defaultInstance());
        return result.i();
    }
}
