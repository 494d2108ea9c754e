// Stands in for iText's io.font.cmap CMapObject (types 1 string, 2 hex string, 3 name, 4 number,
// 5 literal, 6 array, 7 dictionary, 8 token).
package app.pdf;

public class PdfObject {
    public int type;
    public Object value;

    public PdfObject(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        if (type == 1 || type == 2) {
            return new String((byte[]) value, java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        return String.valueOf(value);
    }
}
