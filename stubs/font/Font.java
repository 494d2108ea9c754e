// Stands in for iText's kernel PdfFont; it carries the OpenPDF BaseFont the text is set in.
package font;

import com.lowagie.text.pdf.BaseFont;

public class Font {
    public final BaseFont baseFont;

    public Font(BaseFont baseFont) {
        this.baseFont = baseFont;
    }
}
