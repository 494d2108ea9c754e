/*
 * Concrete BaseRequest type that only forwards its connection upward.
 */
package protocol;

import core.Connection;

public final class ResetRequest extends BaseRequest {
    public ResetRequest(Connection connection) {
        super(connection);
    }
}
