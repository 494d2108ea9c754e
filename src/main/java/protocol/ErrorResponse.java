/*
 * Concrete AbstractResponse type that only passes its connection to the base.
 */
package protocol;

import core.Connection;

public final class ErrorResponse extends AbstractResponse {

    public ErrorResponse(Connection connection) {
        super(connection);
    }
}
