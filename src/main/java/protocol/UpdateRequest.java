/*
 * Concrete AbstractMessage type adding nothing beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class UpdateRequest extends AbstractMessage {
    public UpdateRequest(Connection connection) {
        super(connection);
    }
}
