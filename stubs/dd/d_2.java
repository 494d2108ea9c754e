// Stands in for iText's io ByteArrayOutputStream.
package dd;

public class d_2 extends java.io.ByteArrayOutputStream {
}
