// Stands in for iText's layout Table(UnitValue[] columnWidths); l0 = addHeaderCell, k0 = addCell.
// Written as an OpenPDF PdfPTable of relative column widths over the full width.
package element;

import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;

import property.Measure;
import render.BaseRenderable;
import render.Renderable;

public class GridElement extends BlockElement {
    public final Measure[] columnWidths;
    public final ArrayList headerCells = new ArrayList();
    public ArrayList rowRanges;
    public ArrayList rows = new ArrayList();
    public BaseCell[] lastRow;
    public int rowOffset;
    private int cellCount;

    public GridElement(Measure[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    public GridElement l0(BaseCell cell) {
        headerCells.add(cell);
        return this;
    }

    /**
     * Each cell takes the next column slot by count alone, so colspan and rowspan never shift
     * later cells here, unlike iText's Table, which skips the slots a spanning cell covers.
     */
    public GridElement k0(BaseCell cell) {
        int column = cellCount % columnWidths.length;
        if (column == 0) {
            rows.add(new BaseCell[columnWidths.length]);
        }
        cell.row = rowOffset + rows.size() - 1;
        ((BaseCell[]) rows.get(rows.size() - 1))[column] = cell;
        children.add(cell);
        cellCount++;
        return this;
    }

    @Override
    public Renderable createRenderable() {
        return new BaseRenderable(this) {
            @Override
            public com.lowagie.text.Element toPdf() {
                float[] widths = new float[columnWidths.length];
                for (int i = 0; i < widths.length; i++) {
                    widths[i] = columnWidths[i].value;
                }
                PdfPTable table = new PdfPTable(widths);
                table.setWidthPercentage(100f);
                table.setHeaderRows(headerCells.isEmpty() ? 0 : 1);
                ArrayList cells = new ArrayList(headerCells);
                cells.addAll(children);
                for (Object cell : cells) {
                    BaseRenderable renderer = (BaseRenderable) ((BaseCell) cell).createRenderable();
                    renderer.parent = this;
                    table.addCell((com.lowagie.text.pdf.PdfPCell) renderer.toPdf());
                }
                return table;
            }
        };
    }
}
