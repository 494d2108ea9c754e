// Stands in for Firebase measurement's remote-config store: app id -> its config values.
package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore {
    public final Map<String, Map<String, String>> appConfigs = new ConcurrentHashMap<>();
}
