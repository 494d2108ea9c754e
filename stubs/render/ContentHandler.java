// Stands in for iText's layout DocumentRenderer (RootRenderer): each renderer added is written to the
// OpenPDF document of the PdfDocument's reader, at once when immediateFlush is set, else on close.
package render;

import app.document.PdfDocument;

import java.util.ArrayList;

import task.MarginsCollapseHandler;

public class ContentHandler extends BaseRenderable {
    public final PdfDocument document;
    public final boolean immediateFlush;
    public final ArrayList pending = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public MarginsCollapseHandler marginsCollapseHandler;
    public Renderable current;

    public ContentHandler(PdfDocument document, boolean immediateFlush) {
        super(document);
        this.document = document;
        this.immediateFlush = immediateFlush;
    }

    public void add(Renderable renderable) {
        ((BaseRenderable) renderable).parent = this;
        if (immediateFlush) {
            flushItem(renderable);
        } else {
            items.add(renderable);
        }
    }

    public void processNext() {
        flushItem((Renderable) pending.remove(0));
    }

    public void flushItem(Renderable renderable) {
        document.reader.write(((BaseRenderable) renderable).toPdf());
    }

    public void finish(boolean all) {
        while (all && !pending.isEmpty()) {
            processNext();
        }
    }
}
