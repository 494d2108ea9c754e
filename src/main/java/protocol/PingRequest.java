/*
 * Concrete AbstractMessage type that only passes its connection upward.
 */
package protocol;

import core.Connection;

public final class PingRequest extends AbstractMessage {
    public PingRequest(Connection connection) {
        super(connection);
    }
}
