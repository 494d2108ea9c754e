// Stands in for iText's layout BlockElement (AbstractElement over ElementPropertyContainer, which is
// app.document.AbstractValueStore): a property map and child elements.
package element;

import app.document.AbstractValueStore;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BlockElement extends AbstractValueStore implements Element {
    public ArrayList children = new ArrayList();

    public BlockElement() {
        super(0);
    }

    @Override
    public Object get2(int key) {
        return ((HashMap) value).get(key);
    }
}
