// Stands in for iText's kernel PdfWriter (com.itextpdf.kernel.pdf.PdfWriter) used by the statement export;
// it only keeps the stream that reader.DocumentReader hands to OpenPDF.
package od;

import java.io.OutputStream;

public class g0_2 {
    public final OutputStream out;

    public g0_2(OutputStream out) {
        this.out = out;
    }
}
