/*
 * Concrete AbstractMessage type that only passes its connection upward.
 */
package protocol;

import core.Connection;

public final class CookieMessage extends AbstractMessage {
    public CookieMessage(Connection connection) {
        super(connection);
    }
}
