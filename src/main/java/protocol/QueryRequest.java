/*
 * Concrete AbstractMessage type adding nothing beyond the connection constructor.
 */
package protocol;

import core.Connection;

public final class QueryRequest extends AbstractMessage {

    public QueryRequest(Connection connection) {
        super(connection);
    }
}
