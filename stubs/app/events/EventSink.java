// Stands in for the receiver of the analytics events a ResultReceiver hands over (code 2, "events").
package app.events;

public interface EventSink {
    void onEvents(String events);
}
