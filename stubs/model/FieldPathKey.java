// Stands in for Firestore's model.FieldPath: a field path made of segments.
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldPathKey {
    public final List<String> segments;

    public FieldPathKey(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public FieldPathKey append(String segment) {
        ArrayList<String> more = new ArrayList<>(segments);
        more.add(segment);
        return new FieldPathKey(more);
    }

    public String canonicalString() {
        // Joined unescaped here, while Firestore backtick-quotes segments that are not plain
        // identifiers.
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPathKey && segments.equals(((FieldPathKey) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
