// Stands in for gRPC's io.grpc.Metadata: header names (bytes) with their ASCII values.
package rpc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class Headers {
    public static final Marshaller STRING_MARSHALLER = new Marshaller() {
        @Override
        public String toAsciiString(Object value) {
            return (String) value;
        }

        @Override
        public Object parseAsciiString(String serialized) {
            return serialized;
        }
    };

    public int count;
    private final ArrayList<byte[]> names = new ArrayList<>();
    private final ArrayList<String> values = new ArrayList<>();

    public byte[] keyBytes(int i) {
        return names.get(i);
    }

    public Object get(HeaderKey key) {
        byte[] name = key.name.getBytes(StandardCharsets.US_ASCII);
        for (int i = count - 1; i >= 0; i--) {
            if (java.util.Arrays.equals(names.get(i), name)) {
                return key.marshaller.parseAsciiString(values.get(i));
            }
        }
        return null;
    }

    public void merge(Headers other) {
        names.addAll(other.names);
        values.addAll(other.values);
        count += other.count;
    }
}
