/*
 * Concrete BaseRequest type with no behavior beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class CloseRequest extends BaseRequest {
    public CloseRequest(Connection connection) {
        super(connection);
    }
}
