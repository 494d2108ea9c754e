// Stands in for iText's layout MarginsCollapseHandler (renderer and collapse info).
package task;

import render.ContentHandler;

public class MarginsCollapseHandler {
    public final ContentHandler renderer;
    public final Object info;

    public MarginsCollapseHandler(ContentHandler renderer, Object info) {
        this.renderer = renderer;
        this.info = info;
    }
}
