/*
 * Handshake packet type that registers its class with Registry once, when the class is first
 * initialized, before any instance is built.
 */
package protocol;

import core.Connection;
import core.Tables;
import registry.Registry;

public final class HandshakeRequest extends BaseRequest {
    static {
        Registry.register(HandshakeRequest.class);
        byte[] bytes = Tables.bytes;
    }

    public HandshakeRequest(Connection connection) {
        super(connection);
    }
}
