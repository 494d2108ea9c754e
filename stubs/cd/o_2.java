// Stands in for iText's io ImageDataFactory (b = create(byte[])).
package cd;

public class o_2 {
    public static d_2 b(byte[] bytes) {
        return new d_2(bytes);
    }
}
