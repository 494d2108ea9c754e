// Stands in for the packet base class of the unidentified message library behind protocol/*.
package core;

public abstract class Packet {
    public final Connection connection;
    public final PacketHeader header = new PacketHeader();

    public Packet(Connection connection) {
        this.connection = connection;
    }

    public abstract boolean isSupported();
}
