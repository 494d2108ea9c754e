/*
 * Concrete AbstractMessage type that only passes its connection to the base.
 */
package protocol;

import core.Connection;

public final class StatusMessage extends AbstractMessage {

    public StatusMessage(Connection connection) {
        super(connection);
    }
}
