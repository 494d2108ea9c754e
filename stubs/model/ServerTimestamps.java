// Stands in for Firestore's model.ServerTimestamps: a pending server timestamp's local write time and the
// value it replaces.
package model;

import com.google.protobuf.Timestamp;

import firestoreproto.ValueProto;

public final class ServerTimestamps {
    public static Timestamp getLocalWriteTime(ValueProto value) {
        return value.getMapValue().getFieldsMap().get("__local_write_time__").getTimestampValue();
    }

    public static ValueProto getPreviousValue(ValueProto value) {
        ValueProto previous = value.getMapValue().getFieldsMap().get("__previous_value__");
        if (previous != null && app.model.ValueKinds.typeOrder(previous) == 4) {
            return getPreviousValue(previous);
        }
        return previous;
    }
}
