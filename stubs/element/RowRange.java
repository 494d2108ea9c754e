// Stands in for iText's layout Table.RowRange (start and finish row).
package element;

public class RowRange {
    public int start;
    public int end;
}
