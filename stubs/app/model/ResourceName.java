// Stands in for Firestore's model.ResourcePath: a slash-separated resource path.
package app.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResourceName implements Comparable<ResourceName> {
    public final List<String> segments;

    public ResourceName(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /**
     * Empty segments are dropped silently here, so "a//b" gives two segments, unlike Firestore,
     * which rejects a path containing "//".
     */
    public static ResourceName parse(String path) {
        ArrayList<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                parts.add(s);
            }
        }
        return new ResourceName(parts);
    }

    public String getSegment(int i) {
        return segments.get(i);
    }

    /**
     * The argument is split on "/" here, so append("b/c") adds two segments, unlike Firestore,
     * which adds it as one.
     */
    public ResourceName append(String segment) {
        ArrayList<String> more = new ArrayList<>(segments);
        more.addAll(Arrays.asList(parse(segment).segments.toArray(new String[0])));
        return new ResourceName(more);
    }

    public ResourceName popLast() {
        return new ResourceName(segments.subList(0, segments.size() - 1));
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    /**
     * This compares joined strings rather than segment by segment. For example, "a/b" sorts after
     * "a-c" because '/' comes after '-', although its first segment "a" sorts before "a-c".
     */
    @Override
    public int compareTo(ResourceName o) {
        return canonicalString().compareTo(o.canonicalString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceName && segments.equals(((ResourceName) o).segments);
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
