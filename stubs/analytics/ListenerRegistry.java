// Stands in for Firebase's AnalyticsConnectorImpl: origin -> its registered listener.
package analytics;

import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
}
