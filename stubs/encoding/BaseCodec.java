// Stands in for Guava's BaseEncoding (DEFAULT = base64()) as grpc-okhttp uses it.
package encoding;

import java.util.Base64;

public class BaseCodec {
    public static final BaseCodec DEFAULT = new BaseCodec();

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
