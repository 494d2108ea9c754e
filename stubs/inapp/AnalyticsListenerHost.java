// Stands in for Firebase In-App Messaging's AnalyticsEventsManager: the analytics connector and the
// handle of its "fiam" registration.
package inapp;

import analytics.AnalyticsBridge;
import analytics.EventNamesRegistrar;

public class AnalyticsListenerHost {
    public AnalyticsBridge connector;
    public EventNamesRegistrar registration;
}
