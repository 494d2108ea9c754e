// Stands in for iText's kernel PdfDocument (com.itextpdf.kernel.pdf.PdfDocument); the pages are written by
// OpenPDF (com.lowagie.text.Document on A4 with the layout Document's 36 pt margins).
package reader;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

import od.g0_2;

public class DocumentReader {
    public boolean closed;
    public final Document pdf = new Document(PageSize.A4, 36f, 36f, 36f, 36f);

    public DocumentReader(g0_2 writer) {
        PdfWriter.getInstance(pdf, writer.out);
        pdf.open();
    }

    public void write(Element element) {
        try {
            pdf.add(element);
        } catch (DocumentException e) {
            throw new RuntimeException(e);
        }
    }

    public void close() {
        closed = true;
        pdf.close();
    }
}
