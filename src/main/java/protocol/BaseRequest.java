/*
 * Base class of the packet types here. Construction binds the packet to a Connection through
 * Packet, then calls header.init(64) only when the header has no data yet; every subclass reports
 * itself supported.
 */
package protocol;

import core.Connection;
import core.Packet;
import core.PacketHeader;
import core.Tables;

public abstract class BaseRequest extends Packet {
    /**
     * Fixed at 0 in the static block and shared by every subclass.
     */
    public static final int VERSION;

    static {
        VERSION = 0;
        // Reading the shared tables makes sure they are initialized first.
        byte[] bytes0 = Tables.bytes;
        byte[] bytes1 = Tables.bytes;
        byte[] bytes2 = Tables.bytes;
        byte[] bytes3 = Tables.bytes;
        byte[] bytes4 = Tables.bytes;
        byte[] bytes5 = Tables.bytes;
        byte[] bytes6 = Tables.bytes;
        byte[] bytes7 = Tables.bytes;
        byte[] bytes8 = Tables.bytes;
    }

    public BaseRequest(Connection connection) {
        super(connection);
        PacketHeader header = this.header;
        // The null check keeps header data that Packet's constructor already set from being reset.
        if (header.data == null) {
            header.init((short) 64);
        }
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
