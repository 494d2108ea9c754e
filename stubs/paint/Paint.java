// Stands in for iText's kernel Color (RGB components 0..255 here); toAwt() gives the colour OpenPDF takes.
package paint;

public class Paint {
    public final int red, green, blue;

    public Paint(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public java.awt.Color toAwt() {
        return new java.awt.Color(red, green, blue);
    }
}
