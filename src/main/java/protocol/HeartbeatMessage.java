/*
 * Concrete BaseRequest type that only forwards its connection to BaseRequest.
 */
package protocol;

import core.Connection;

public final class HeartbeatMessage extends BaseRequest {
    public HeartbeatMessage(Connection connection) {
        super(connection);
    }
}
