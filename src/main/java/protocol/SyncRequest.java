/*
 * Concrete AbstractMessage type that only forwards its connection upward.
 */
package protocol;

import core.Connection;

public final class SyncRequest extends AbstractMessage {

    public SyncRequest(Connection connection) {
        super(connection);
    }
}
