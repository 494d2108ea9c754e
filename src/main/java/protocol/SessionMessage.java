/*
 * Concrete AbstractMessage type with no behavior beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class SessionMessage extends AbstractMessage {
    public SessionMessage(Connection connection) {
        super(connection);
    }
}
