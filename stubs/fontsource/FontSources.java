// Stands in for iText's io FontProgramFactory.createFont(String): one of the standard 14 fonts, through OpenPDF.
package fontsource;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class FontSources {
    public static BaseFont named(String name) throws IOException {
        try {
            return BaseFont.createFont(name, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
        } catch (com.lowagie.text.DocumentException e) {
            throw new IOException(e);
        }
    }
}
