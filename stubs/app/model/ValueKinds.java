// Stands in for Firestore's model.Values.typeOrder: the sort class of a value (0 null, 1 boolean, 2 number,
// 3 timestamp, 4 server timestamp, 5 string, 6 bytes, 7 reference, 8 geo point, 9 array, 10 vector, 11 map).
package app.model;

import firestoreproto.ValueProto;

public final class ValueKinds {
    public static int typeOrder(ValueProto value) {
        switch (value.valueTypeNumber()) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 8;
            case 10:
                return 9;
            case 11:
                ValueProto type = value.getMapValue().getFieldsMap().get("__type__");
                String marker = type == null ? "" : type.getStringValue();
                if (marker.equals("server_timestamp")) {
                    return 4;
                }
                // A map marked as the max value gets no order of its own here and sorts as 11,
                // unlike Firestore, which gives it the highest order.
                return marker.equals("__vector__") ? 10 : 11;
            default:
                throw checks.Checks.fail("Invalid value type: " + value.valueTypeNumber());
        }
    }
}
