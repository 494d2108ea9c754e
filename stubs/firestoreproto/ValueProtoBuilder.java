// Stands in for the builder of Firestore's generated com.google.firestore.v1.Value proto.
package firestoreproto;

public class ValueProtoBuilder {
    // The value being built.
    public ValueProto b = new ValueProto();

    // Copy-on-write step of the generated builders; the holder is already private to this builder.
    public void m() {
    }

    /**
     * Returns the live holder, so later setters still change it, where protobuf copies on write.
     */
    public ValueProto i() {
        return b;
    }

    public void setMapValue(MapValueProto map) { ValueProto.put(b, 11, map); }
    public void setMapValueBuilder(MapValueBuilder map) { ValueProto.put(b, 11, map.b); }
    public void setArrayValueBuilder(ArrayValueBuilder array) { ValueProto.put(b, 10, array.b); }
    public void setDoubleValue(double d) { ValueProto.put(b, 4, d); }
    public void setStringValue(String s) { ValueProto.put(b, 6, s); }
}
