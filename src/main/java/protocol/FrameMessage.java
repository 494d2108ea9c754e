/*
 * Concrete AbstractMessage type whose static block reads Tables.bytes four times, so Tables is
 * initialized before this class; it adds nothing else.
 */
package protocol;

import core.Connection;
import core.Tables;

public final class FrameMessage extends AbstractMessage {

    static {
        byte[] bytes0 = Tables.bytes;
        byte[] bytes1 = Tables.bytes;
        byte[] bytes2 = Tables.bytes;
        byte[] bytes3 = Tables.bytes;
    }

    public FrameMessage(Connection connection) {
        super(connection);
    }
}
