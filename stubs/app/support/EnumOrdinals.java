// Stands in for R8's enum-unboxing helper: an unboxed enum value is its ordinal + 1.
package app.support;

public class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
