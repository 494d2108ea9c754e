// Stands in for Firebase In-App Messaging's FiamAnalyticsConnectorListener: the emitter that the
// "fiam" analytics events are handed to.
package measurement;

import io.reactivex.FlowableEmitter;

public class ListenerAdapter {
    public FlowableEmitter emitter;
}
