/*
 * Concrete BaseRequest type that only passes its connection to BaseRequest.
 */
package protocol;

import core.Connection;

public final class WriteRequest extends BaseRequest {

    public WriteRequest(Connection connection) {
        super(connection);
    }
}
