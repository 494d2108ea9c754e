// Stands in for iText's layout FontProvider (the document's default one).
package graphics;

public class FontProvider {
}
