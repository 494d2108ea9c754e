// Stands in for Firestore's model.Values constants for vector values.
package model;

import firestoreproto.ValueProto;
import firestoreproto.ValueProtoBuilder;

public final class VectorFields {
    public static final ValueProto VECTOR_TYPE;

    static {
        ValueProtoBuilder builder = ValueProto.newBuilder();
        builder.setStringValue("__vector__");
        VECTOR_TYPE = builder.i();
    }
}
