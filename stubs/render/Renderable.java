// Stands in for iText's layout IRenderer.
package render;

public interface Renderable {
}
