// Stands in for Firestore's generated com.google.firestore.v1.MapValue proto.
package firestoreproto;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapValueProto {
    final LinkedHashMap<String, ValueProto> fields = new LinkedHashMap<>();

    public static MapValueBuilder newBuilder() {
        return new MapValueBuilder();
    }

    /**
     * Gives a new empty map on each call, not protobuf's one shared default.
     */
    public static MapValueProto defaultInstance() {
        return new MapValueProto();
    }

    public Map<String, ValueProto> getFieldsMap() {
        return Collections.unmodifiableMap(fields);
    }
}
