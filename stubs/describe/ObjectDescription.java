// Stands in for Guava's MoreObjects.ToStringHelper: "Name{name=value, ...}".
package describe;

public class ObjectDescription {
    private final StringBuilder text;
    private boolean first = true;

    public ObjectDescription(String className) {
        text = new StringBuilder(className).append('{');
    }

    /**
     * Takes the value before the name, the reverse of Guava's add(name, value); the text written
     * is the same.
     */
    public ObjectDescription add(Object value, String name) {
        text.append(first ? "" : ", ").append(name).append('=').append(value);
        first = false;
        return this;
    }

    @Override
    public String toString() {
        return text.toString() + "}";
    }
}
