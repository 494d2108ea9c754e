/*
 * Concrete AbstractMessage type with no behavior beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class ListRequest extends AbstractMessage {

    public ListRequest(Connection connection) {
        super(connection);
    }
}
