/*
 * A document that keeps layout properties in the superclass's integer-keyed HashMap and sends
 * block elements to a ContentHandler, which is created on first use and turns them into
 * renderables. addAction checks the reader, records the element and renders it through
 * processOperation, and for a grid with pending row ranges it removes the rows that are finished.
 * close drains the handler's pending work, flushes the items it buffered, finishes it and then
 * closes the reader. Properties that are not set fall back to getDefault, which builds the font,
 * split characters and font provider once and then reuses them.
 */
package app.document;

import collection.Lists;

import element.BaseCell;
import element.BlockElement;
import element.Cell;
import element.Element;
import element.GridElement;
import element.RowRange;

import error.DocumentException;

import font.Font;

import fontfactory.FontFactory;

import fontsource.FontSources;

import graphics.FontProvider;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import layout.SplitCharacters;

import listener.LayoutTaggingHelper;

import property.Measure;

import reader.DocumentReader;

import render.BaseRenderable;
import render.ContentHandler;
import render.Renderable;

import task.MarginsCollapseHandler;

public final class PdfDocument extends AbstractValueStore implements Closeable
{

    /**
     * When true, each element added to actions is removed again right after rendering; it is also
     * passed to the ContentHandler.
     */
    public boolean strict;
    /**
     * The constructor does not set this; it must be assigned before addAction, processOperation or
     * close.
     */
    public DocumentReader reader;
    public FontProvider fontProvider;
    public SplitCharacters splitCharacters;
    /**
     * The constructor does not set this either; it must hold a list before addAction runs.
     */
    public ArrayList actions;
    /**
     * Null until the first processOperation call creates it, so close skips all handler work when
     * nothing was ever rendered.
     */
    public ContentHandler contentHandler;
    /**
     * Built the first time key 20 is asked for and reused after that.
     */
    public Font defaultFont;

    @Override
    public final Object get2(int i) {
        // Returns null both for a missing key and for a key mapped to null; hasKey tells the two
        // apart.
        return ((HashMap) this.value).get(i);
    }

    @Override
    public final void remove2(int i) {
        ((HashMap) this.value).remove(Integer.valueOf(i));
    }

    @Override
    public final boolean hasKey(int i) {
        return ((HashMap) this.value).containsKey(i);
    }

    @Override
    public final void close() {
        ContentHandler handler = this.contentHandler;
        if (handler != null) {
            Boolean bool = (Boolean) handler.getProperty(89);
            // Only an explicit Boolean.TRUE turns this on; a missing or null property counts as
            // off.
            boolean flushOnClose = Boolean.TRUE.equals(bool);
            // Runs until pending is empty, so processNext must shrink it each time.
            while (!handler.pending.isEmpty()) {
                if (flushOnClose) {
                    // With property 89 on, each pending step gets a fresh MarginsCollapseHandler before it is
                    // processed.
                    handler.marginsCollapseHandler = new MarginsCollapseHandler(handler, null);
                }
                handler.processNext();
            }
            // A renderable still in progress is marked with property 81 set to false and cleared
            // from current before being passed to add.
            Renderable current = handler.current;
            if (current != null) {
                ((BaseRenderable) current).setProperty(81, Boolean.FALSE);
                Renderable last = handler.current;
                handler.current = null;
                handler.add(last);
            }
            int extraIndex = 0;
            // Main items are flushed before extra items; each count is taken before its loop, so
            // items appended while flushing are not visited, and both lists are cleared
            // afterwards.
            if (!handler.immediateFlush) {
                ArrayList items = handler.items;
                int itemCount = items.size();
                int itemIndex = 0;
                while (itemIndex < itemCount) {
                    Object item = items.get(itemIndex);
                    itemIndex++;
                    handler.flushItem((Renderable) item);
                }
                ArrayList extraItems = handler.extraItems;
                int extraCount = extraItems.size();
                while (extraIndex < extraCount) {
                    Object extraItem = extraItems.get(extraIndex);
                    extraIndex++;
                    handler.flushItem((Renderable) extraItem);
                }
                handler.items.clear();
                handler.extraItems.clear();
            }
            handler.finish(true);
            LayoutTaggingHelper listener = (LayoutTaggingHelper) handler.getProperty(108);
        }
        // Runs even when no handler was ever created.
        this.reader.close();
    }

    public final void addAction(BlockElement action) {
        DocumentReader documentReader = this.reader;
        // Once the reader is closed, every new action is refused with a DocumentException.
        if (documentReader.closed) {
            throw new DocumentException("Document was closed. It is impossible to execute action.");
        }

        ArrayList actionList = this.actions;
        actionList.add(action);

        processOperation(action);
        // Removes the element that was just added, so in strict mode the list does not grow.
        if (this.strict) {
            actionList.remove(actionList.size() - 1);
        }
        if (action instanceof GridElement) {
            GridElement grid = (GridElement) action;
            ArrayList ranges = grid.rowRanges;
            // Example: with start 4, end 6 and rowOffset 2, cells in rows 4 to 6 are dropped, the
            // row at index 2 is removed twice and once more into lastRow (three rows in all), and
            // rowOffset becomes 7.
            if (ranges != null && !ranges.isEmpty()) {
                // Drop the cells and rows covered by the pending row ranges.
                ArrayList rangeList = grid.rowRanges;
                int start = ((RowRange) rangeList.get(0)).start;
                // The end comes from the range that Lists.fromEnd(1, ...) returns.
                int end = ((RowRange) Lists.fromEnd(1, grid.rowRanges)).end;

                ArrayList<Cell> removedCells = new ArrayList<Cell>();
                ArrayList children = grid.children;
                int size = children.size();
                int index = 0;
                while (index < size) {
                    Object obj = children.get(index);
                    index++;
                    Cell cell = (Cell) obj;
                    int row = ((BaseCell) cell).row;
                    // Both bounds are inclusive.
                    if (row >= start && row <= end) {
                        removedCells.add(cell);
                    }
                }
                grid.children.removeAll(removedCells);
                int step = 0;
                while (step < end - start) {
                    // Rows are indexed relative to rowOffset; removing at the same index each time
                    // shifts the next row down into that slot.
                    grid.rows.remove(start - grid.rowOffset);
                    step++;
                }
                // The last row of the range is kept in lastRow rather than discarded.
                grid.lastRow = (BaseCell[]) grid.rows.remove(start - grid.rowOffset);
                // Rows added later are numbered from the row after the removed range.
                grid.rowOffset = ((RowRange) Lists.fromEnd(1, grid.rowRanges)).end + 1;
                grid.rowRanges = null;
            }
        }
    }

    public final void processOperation(Element element) {
        // The renderable is created before the handler, so the handler is made only when the
        // element can produce one.
        Renderable renderable = element.createRenderable();
        getTaggingHelper();
        if (this.contentHandler == null) {
            this.contentHandler = new ContentHandler(this, this.strict);
        }
        this.contentHandler.add(renderable);
    }

    public final LayoutTaggingHelper getTaggingHelper() {
        DocumentReader documentReader = this.reader;
        // getClass on a null reader throws NullPointerException, so this requires the reader to be
        // set.
        documentReader.getClass();

        return null;
    }

    // Defaults for properties that have not been set.
    @Override
    public final Object getDefault(int i) {
        IOException e;
        switch (i){
            case 43:
            case 44:
            case 45:
            case 46:
                return 36.0f;
            // An IOException from loading the named font breaks out of the switch and is rethrown
            // below, wrapped in a RuntimeException.
            case 20:
                try {
                    if (this.defaultFont == null) {
                        this.defaultFont = FontFactory.create(FontSources.named("Helvetica"));
                    }
                    return this.defaultFont;
                } catch (IOException fontException) {
                    e = fontException;
                    break;
                }
            case 24:
                return Measure.points(12.0f);
            case 61:
                return 0.75f;
            case 62:
                if (this.splitCharacters == null) {
                    this.splitCharacters = new SplitCharacters();
                }
                return this.splitCharacters;
            case 71:
                // This is a boxed Integer, while key 72 gives a Float, so callers must cast each
                // to its own type.
                return 0;
            case 72:
                return 0.0f;
            case 91:
                if (this.fontProvider == null) {
                    this.fontProvider = new FontProvider();
                }
                return this.fontProvider;
            case 108:
                return getTaggingHelper();
            default:
                return null;
        }
        // Reached only from the font case.
        throw new RuntimeException(e.toString(), e);
    }

    @Override
    public final void put2(int i, Object obj) {
        ((HashMap) this.value).put(i, obj);
    }

    /**
     * The type must give a HashMap-backed value: 7 gives a LinkedHashMap, which still passes the
     * casts, while 1, 3 and 9 make the map methods fail.
     */
    public PdfDocument(int i) {
        super(i);
    }
}
