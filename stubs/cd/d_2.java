// Stands in for iText's io ImageData (the encoded image bytes).
package cd;

public class d_2 {
    public final byte[] bytes;

    public d_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
