// Stands in for iText's layout IElement.
package element;

import render.Renderable;

public interface Element {
    Renderable createRenderable();
}
