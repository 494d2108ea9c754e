// Stands in for Firestore's generated com.google.firestore.v1.ArrayValue proto.
package firestoreproto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrayValueProto {
    final ArrayList<ValueProto> values = new ArrayList<>();

    public static ArrayValueBuilder newBuilder() {
        return new ArrayValueBuilder();
    }

    public static void addValue(ArrayValueProto array, ValueProto value) {
        array.values.add(value);
    }

    public int getValuesCount() {
        return values.size();
    }

    public List<ValueProto> getValuesList() {
        return Collections.unmodifiableList(values);
    }
}
