/*
 * Concrete BaseRequest type with nothing beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class OpenRequest extends BaseRequest {
    public OpenRequest(Connection connection) {
        super(connection);
    }
}
