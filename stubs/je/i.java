// Stands in for iText's layout HorizontalAlignment.
package je;

public enum i {
    RIGHT
}
