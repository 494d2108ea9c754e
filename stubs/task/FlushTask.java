// Stands in for iText's layout MarginsCollapseHandler (renderer and collapse info).
package task;

import render.ContentHandler;

public class FlushTask {
    public final ContentHandler renderer;
    public final Object info;

    public FlushTask(ContentHandler renderer, Object info) {
        this.renderer = renderer;
        this.info = info;
    }
}
