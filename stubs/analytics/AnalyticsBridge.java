// Stands in for Firebase's AnalyticsConnector: registers a listener for an origin.
package analytics;

import measurement.ListenerAdapter;

public interface AnalyticsBridge {
    EventNamesRegistrar register(String origin, ListenerAdapter listener);
}
