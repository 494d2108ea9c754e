// Stands in for the message-type registry of the unidentified message library behind protocol/*.
package registry;

import java.util.LinkedHashSet;

public class Registry {
    public static final LinkedHashSet<Class> registered = new LinkedHashSet<>();

    public static void register(Class type) {
        registered.add(type);
    }
}
