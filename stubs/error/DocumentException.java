// Stands in for iText's layout/kernel PdfException.
package error;

public class DocumentException extends RuntimeException {
    public DocumentException(String message) {
        super(message);
    }
}
