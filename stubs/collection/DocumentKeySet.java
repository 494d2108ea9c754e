// Stands in for firebase-database-collection's ImmutableSortedSet: a sorted set whose insert and
// remove return a new set.
package collection;

import java.util.Iterator;
import java.util.TreeMap;

import iteration.DelegatingIterator;

public final class DocumentKeySet implements Iterable<Object> {
    public final TreeMap<Object, Object> map;

    public DocumentKeySet() {
        this(new TreeMap<>());
    }

    private DocumentKeySet(TreeMap<Object, Object> map) {
        this.map = map;
    }

    public DocumentKeySet insert(Object key) {
        TreeMap<Object, Object> copy = new TreeMap<>(map);
        copy.put(key, null);
        return new DocumentKeySet(copy);
    }

    public DocumentKeySet remove(Object key) {
        TreeMap<Object, Object> copy = new TreeMap<>(map);
        copy.remove(key);
        return new DocumentKeySet(copy);
    }

    @Override
    public Iterator iterator() {
        return new DelegatingIterator(map.keySet().iterator());
    }
}
