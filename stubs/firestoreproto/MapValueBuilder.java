// Stands in for the builder of Firestore's generated com.google.firestore.v1.MapValue proto.
package firestoreproto;

public class MapValueBuilder {
    final MapValueProto b = new MapValueProto();

    public void putField(String key, ValueProto value) {
        b.fields.put(key, value);
    }
}
