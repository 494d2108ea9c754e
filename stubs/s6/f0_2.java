// Stands in for a Firebase measurement flag: a name and its default value.
package s6;

public class f0_2 {
    public final String name;
    public final Object defaultValue;

    public f0_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        flags.Flags.ENTRIES.add(this);
    }

    /** The given value when set, else the default. */
    public Object a(Object value) {
        return value != null ? value : defaultValue;
    }
}
