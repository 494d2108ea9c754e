// Stands in for Firestore's util.Util (its shared random source).
package mapping;

import java.security.SecureRandom;

public final class RuntimeUtil {
    public static final SecureRandom RANDOM = new SecureRandom();
}
