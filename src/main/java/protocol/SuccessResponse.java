/*
 * Concrete AbstractResponse type with nothing beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class SuccessResponse extends AbstractResponse {
    public SuccessResponse(Connection connection) {
        super(connection);
    }
}
