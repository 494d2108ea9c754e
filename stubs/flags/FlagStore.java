// Stands in for Firebase measurement's per-name flag overrides.
package flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {
    private final Map<String, Boolean> values = new ConcurrentHashMap<>();

    public void put(String name, Boolean value) {
        values.put(name, value);
    }
}
