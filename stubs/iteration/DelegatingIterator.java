// Stands in for firebase-database-collection's wrapped-entry iterator over a sorted map's keys.
package iteration;

import java.util.Iterator;

public final class DelegatingIterator implements Iterator<Object> {
    public final Object source;

    public DelegatingIterator(Iterator<?> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator<?>) source).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator<?>) source).next();
    }
}
