// Stands in for the packet header of the unidentified message library behind protocol/*: a data buffer
// allocated by init(size).
package core;

public class PacketHeader {
    public byte[] data;

    public void init(short size) {
        data = new byte[size];
    }
}
