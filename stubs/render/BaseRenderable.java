// Stands in for iText's layout AbstractRenderer: properties of its own, then the element's, then the
// parent's for inherited ones (bold, font, colour, size, alignment), then the element's defaults.
// toPdf() hands the element on to OpenPDF.
package render;

import app.document.AbstractValueStore;

import java.util.HashMap;

import property.Measure;
import property.TextAlignment;
import property.TranslucentPaint;

public class BaseRenderable implements Renderable {
    public final AbstractValueStore modelElement;
    public BaseRenderable parent;
    public final HashMap properties = new HashMap();

    public BaseRenderable(AbstractValueStore modelElement) {
        this.modelElement = modelElement;
    }

    public void setProperty(int key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(int key) {
        if (properties.containsKey(key)) return properties.get(key);
        if (modelElement.containsKey2(key)) return modelElement.get2(key);
        // Only these five keys inherit from the parent; iText's Property.isPropertyInherited
        // covers many more.
        boolean inherited = key == 8 || key == 20 || key == 21 || key == 24 || key == 70;
        Object value = inherited && parent != null ? parent.getProperty(key) : null;
        return value != null ? value : modelElement.getDefault(key);
    }

    public com.lowagie.text.Element toPdf() {
        return null;
    }

    public com.lowagie.text.Font pdfFont() {
        TranslucentPaint color = (TranslucentPaint) getProperty(21);
        return new com.lowagie.text.Font(((font.Font) getProperty(20)).baseFont, ((Measure) getProperty(24)).value,
                Boolean.TRUE.equals(getProperty(8)) ? com.lowagie.text.Font.BOLD : com.lowagie.text.Font.NORMAL,
                color == null ? java.awt.Color.BLACK : color.paint.toAwt());
    }

    public int pdfAlignment() {
        TextAlignment alignment = (TextAlignment) getProperty(70);
        if (alignment == TextAlignment.CENTER) return com.lowagie.text.Element.ALIGN_CENTER;
        return alignment == TextAlignment.RIGHT ? com.lowagie.text.Element.ALIGN_RIGHT : com.lowagie.text.Element.ALIGN_LEFT;
    }
}
