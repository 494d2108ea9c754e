// Stands in for iText's io.source RandomAccessFileOrArray: bytes read one at a time, with one pushed-back byte.
package app.pdf.io;

public class PushbackSource {
    public byte pushedBack;
    public boolean hasPushedBack;
    private final byte[] data;
    private int position;

    public PushbackSource(byte[] data) {
        this.data = data;
    }

    public int read() {
        if (hasPushedBack) {
            hasPushedBack = false;
            return pushedBack & 0xff;
        }
        return position < data.length ? data[position++] & 0xff : -1;
    }
}
