// Stands in for iText's kernel PdfFontFactory.createFont(FontProgram).
package fontfactory;

import com.lowagie.text.pdf.BaseFont;

import font.Font;

public class FontFactory {
    public static Font create(BaseFont program) {
        return new Font(program);
    }
}
