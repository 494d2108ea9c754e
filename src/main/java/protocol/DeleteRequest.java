/*
 * Concrete AbstractMessage type with nothing beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class DeleteRequest extends AbstractMessage {

    public DeleteRequest(Connection connection) {
        super(connection);
    }
}
