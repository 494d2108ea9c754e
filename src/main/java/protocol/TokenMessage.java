/*
 * Concrete AbstractMessage type with no members beyond its connection constructor.
 */
package protocol;

import core.Connection;

public final class TokenMessage extends AbstractMessage {
    public TokenMessage(Connection connection) {
        super(connection);
    }
}
