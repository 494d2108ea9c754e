// Stands in for iText's layout Paragraph(String). Written as an OpenPDF Paragraph with the font, size,
// bold, colour and alignment it gets from its own, its parent's or the document's properties.
package ee;

import element.BlockElement;
import render.BaseRenderable;
import render.Renderable;

public class g_2 extends BlockElement {
    public final String text;

    public g_2(String text) {
        this.text = text;
    }

    @Override
    public Renderable createRenderable() {
        return new BaseRenderable(this) {
            @Override
            public com.lowagie.text.Element toPdf() {
                com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(text, pdfFont());
                paragraph.setAlignment(pdfAlignment());
                return paragraph;
            }
        };
    }
}
