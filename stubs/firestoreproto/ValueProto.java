// Stands in for Firestore's generated com.google.firestore.v1.Value proto (a plain holder, not a protobuf message).
package firestoreproto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import geo.GeoPoint;

public class ValueProto {
    // Value type case as R8 numbers it: 1 null, 2 boolean, 3 integer, 4 double, 5 timestamp,
    // 6 string, 7 bytes, 8 reference, 9 geo point, 10 array, 11 map, 12 not set.
    int typeCase = 12;
    Object value;

    public static ValueProtoBuilder newBuilder() {
        return new ValueProtoBuilder();
    }

    static void put(ValueProto v, int typeCase, Object value) {
        v.typeCase = typeCase;
        v.value = value;
    }

    public static void setNullValue(ValueProto v) { put(v, 1, null); }
    public static void setBooleanValue(ValueProto v, boolean b) { put(v, 2, b); }
    public static void setIntegerValue(ValueProto v, long l) { put(v, 3, l); }
    public static void setTimestampValue(ValueProto v, Timestamp t) { put(v, 5, t); }
    public static void setBytesValue(ValueProto v, ByteString b) { put(v, 7, b); }
    public static void setReferenceValue(String name, ValueProto v) { put(v, 8, name); }
    public static void setGeoPointValue(ValueProto v, GeoPoint p) { put(v, 9, p); }

    public int valueTypeNumber() { return typeCase; }
    public Integer getValueTypeCase() { return typeCase; }
    public boolean getBooleanValue() { return typeCase == 2 && (Boolean) value; }
    public long getIntegerValue() { return typeCase == 3 ? (Long) value : 0L; }
    public double getDoubleValue() { return typeCase == 4 ? (Double) value : 0.0; }
    public Timestamp getTimestampValue() { return typeCase == 5 ? (Timestamp) value : Timestamp.getDefaultInstance(); }
    public String getStringValue() { return typeCase == 6 ? (String) value : ""; }
    public ByteString getBytesValue() { return typeCase == 7 ? (ByteString) value : ByteString.EMPTY; }
    public String getReferenceValue() { return typeCase == 8 ? (String) value : ""; }
    public GeoPoint getGeoPointValue() { return typeCase == 9 ? (GeoPoint) value : GeoPoint.getDefaultInstance(); }
    /**
     * A value that is not an array gets a fresh empty ArrayValueProto on every call, where the
     * generated proto returns its one shared default instance.
     */
    public ArrayValueProto getArrayValue() { return typeCase == 10 ? (ArrayValueProto) value : new ArrayValueProto(); }
    public MapValueProto getMapValue() { return typeCase == 11 ? (MapValueProto) value : MapValueProto.defaultInstance(); }
}
