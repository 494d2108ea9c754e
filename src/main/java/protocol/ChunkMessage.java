/*
 * Concrete AbstractMessage type that adds no behavior beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class ChunkMessage extends AbstractMessage {
    public ChunkMessage(Connection connection) {
        super(connection);
    }
}
