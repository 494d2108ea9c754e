/*
 * Concrete BaseRequest type with no members beyond its connection constructor.
 */
package protocol;

import core.Connection;

public final class EventMessage extends BaseRequest {

    public EventMessage(Connection connection) {
        super(connection);
    }
}
