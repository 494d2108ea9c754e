// Stands in for Firebase's AnalyticsConnector.AnalyticsConnectorHandle.
package analytics;

import java.util.Set;

public interface EventNamesRegistrar {
    void registerEventNames(Set set);
}
