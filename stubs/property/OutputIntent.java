// Stands in for iText's layout TextAlignment.
package property;

public enum OutputIntent {
    LEFT, CENTER, RIGHT
}
