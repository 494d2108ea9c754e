/*
 * Concrete BaseRequest type with only a connection-taking constructor.
 */
package protocol;

import core.Connection;

public final class ReadRequest extends BaseRequest {

    public ReadRequest(Connection connection) {
        super(connection);
    }
}
