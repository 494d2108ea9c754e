// Stands in for iText's layout TextAlignment.
package property;

public enum TextAlignment {
    /**
     * Unlike iText's TextAlignment, this enum has no JUSTIFIED or JUSTIFIED_ALL values.
     */
    LEFT, CENTER, RIGHT
}
