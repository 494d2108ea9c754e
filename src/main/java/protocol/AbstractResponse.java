/*
 * Response base over AbstractMessage whose static block reads Tables.bytes so Tables loads before
 * any response.
 */
package protocol;

import core.Connection;
import core.Tables;

public abstract class AbstractResponse extends AbstractMessage {
    static {
        byte[] bytes0 = Tables.bytes;
        byte[] bytes1 = Tables.bytes;
    }
    public AbstractResponse(Connection connection) {
        super(connection);
    }
}
