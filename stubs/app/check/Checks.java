// Stands in for Firestore's util.Preconditions.checkNotNull.
package app.check;

public final class Checks {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
