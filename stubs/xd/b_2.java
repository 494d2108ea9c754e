// Stands in for iText's kernel PdfImageXObject(ImageData).
package xd;

import cd.d_2;

public class b_2 {
    public final d_2 a;

    public b_2(d_2 imageData) {
        // Only keeps the image data; iText's constructor also builds the image's PDF stream.
        this.a = imageData;
    }
}
