// Stands in for the per-origin listener inside Firebase's AnalyticsConnectorImpl: the event names
// that trigger it.
package analyticslisteners;

import java.util.HashSet;
import java.util.Set;

public class EventNamesListener {
    public final Set eventNames = new HashSet();

    public void registerEventNames(Set names) {
        eventNames.clear();
        eventNames.addAll(names);
    }
}
