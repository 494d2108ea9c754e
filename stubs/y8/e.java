// Stands in for Firebase In-App Messaging's EngagementMetricsLoggerInterface: hands the encoded
// engagement metrics to the logger (CompositeCallback.f sends them as a datatransport event).
package y8;

public interface e {
    void f(byte[] bytes);
}
