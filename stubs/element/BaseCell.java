// Stands in for iText's layout Cell(rowspan, colspan); k0 = add(IBlockElement). Written as an OpenPDF PdfPCell.
package element;

import com.lowagie.text.pdf.PdfPCell;

import je.a_2;
import render.BaseRenderable;
import render.Renderable;

public class BaseCell extends BlockElement implements Cell {
    public final int rowspan;
    public final int colspan;
    public int row;

    public BaseCell(int rowspan, int colspan) {
        // iText raises a rowspan or colspan below 1 to 1; this stub keeps both as given.
        this.rowspan = rowspan;
        this.colspan = colspan;
    }

    public BaseCell k0(Element element) {
        children.add(element);
        return this;
    }

    @Override
    public Renderable createRenderable() {
        return new BaseRenderable(this) {
            @Override
            public com.lowagie.text.Element toPdf() {
                PdfPCell cell = new PdfPCell();
                cell.setRowspan(rowspan);
                cell.setColspan(colspan);
                a_2 background = (a_2) getProperty(6);
                if (background != null) {
                    cell.setBackgroundColor(background.a.paint.toAwt());
                }
                for (Object child : children) {
                    BaseRenderable renderer = (BaseRenderable) ((Element) child).createRenderable();
                    renderer.parent = this;
                    cell.addElement(renderer.toPdf());
                }
                return cell;
            }
        };
    }
}
