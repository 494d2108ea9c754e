// Stands in for iText's layout Image; field f = the PdfImageXObject. Written as an OpenPDF Image scaled to
// the width property (77) and aligned by the horizontal-alignment property (28).
package ee;

import app.document.AbstractValueStore;

import element.Element;

import java.util.HashMap;

import je.i;
import property.Measure;
import render.BaseRenderable;
import render.Renderable;
import xd.b_2;

public class f_2 extends AbstractValueStore implements Element {
    public b_2 f;

    public f_2() {
        super(0);
    }

    @Override
    public Object get2(int key) {
        return ((HashMap) value).get(key);
    }

    @Override
    public Renderable createRenderable() {
        return new BaseRenderable(this) {
            @Override
            public com.lowagie.text.Element toPdf() {
                try {
                    com.lowagie.text.Image image = com.lowagie.text.Image.getInstance(f.a.bytes);
                    Measure width = (Measure) getProperty(77);
                    if (width != null) {
                        image.scaleToFit(width.value, width.value * image.getHeight() / image.getWidth());
                    }
                    // Of the horizontal-alignment property only the RIGHT value is applied; any
                    // other value leaves OpenPDF's default placement, while iText honours each
                    // alignment.
                    if (getProperty(28) == i.RIGHT) {
                        image.setAlignment(com.lowagie.text.Image.RIGHT);
                    }
                    return image;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
