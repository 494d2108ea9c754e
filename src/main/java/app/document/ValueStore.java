/*
 * Integer-keyed property access, with defaults looked up separately from stored values.
 */
package app.document;

public interface ValueStore {
    Object getDefault(int i);

    Object get2(int i);

    void put2(int i, Object newValue);

    void remove2(int i);

    boolean containsKey2(int i);
}
