// Stands in for iText's layout IElement as the type of a Table's children.
package element;

public interface Cell extends Element {
}
