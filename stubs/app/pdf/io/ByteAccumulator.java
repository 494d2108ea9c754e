// Stands in for iText's io.source ByteBuffer (a growable byte buffer; hexValue = getHex).
package app.pdf.io;

import java.util.Arrays;

public class ByteAccumulator {
    public int count;
    private byte[] bytes = new byte[128];

    public ByteAccumulator append(byte b) {
        if (count == bytes.length) {
            bytes = Arrays.copyOf(bytes, count * 2);
        }
        bytes[count++] = b;
        return this;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, count);
    }

    public static int hexValue(int ch) {
        if (ch >= '0' && ch <= '9') return ch - '0';
        if (ch >= 'A' && ch <= 'F') return ch - 'A' + 10;
        if (ch >= 'a' && ch <= 'f') return ch - 'a' + 10;
        return -1;
    }
}
