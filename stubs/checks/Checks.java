// Stands in for Firestore's util.Assert (hardAssert, fail).
package checks;

public final class Checks {
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw fail(format, args);
        }
    }

    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
