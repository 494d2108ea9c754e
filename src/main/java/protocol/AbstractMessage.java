/*
 * Abstract layer over BaseRequest that only passes the connection on.
 */
package protocol;

import core.Connection;

public abstract class AbstractMessage extends BaseRequest {
    public AbstractMessage(Connection connection) {
        super(connection);
    }
}
