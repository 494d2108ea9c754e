// Stands in for the characters gRPC's io.grpc.Metadata.Key allows in a header name.
package rpc;

import java.util.BitSet;

public class KeyValidator {
    public static final BitSet ALLOWED_CHARS = new BitSet(127);

    static {
        ALLOWED_CHARS.set('-');
        ALLOWED_CHARS.set('_');
        ALLOWED_CHARS.set('.');
        ALLOWED_CHARS.set('0', '9' + 1);
        ALLOWED_CHARS.set('a', 'z' + 1);
    }
}
