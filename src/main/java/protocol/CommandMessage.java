/*
 * Concrete BaseRequest type that only passes its connection to BaseRequest.
 */
package protocol;

import core.Connection;

public final class CommandMessage extends BaseRequest {

    public CommandMessage(Connection connection) {
        super(connection);
    }
}
