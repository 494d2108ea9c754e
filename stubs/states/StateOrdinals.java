// Stands in for the shrunk build's enum comparison: whether an enum constant is the n-th (counting from 1).
package states;

public final class StateOrdinals {
    public static boolean same(Object state, int n) {
        return state != null && ((Enum<?>) state).ordinal() + 1 == n;
    }
}
