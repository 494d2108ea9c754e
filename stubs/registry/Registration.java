// Stands in for Glide's ResourceDecoderRegistry.Entry (private): the data and resource classes of a decoder.
package registry;

public class Registration {
    public final Class eventClass;
    public final Class subscriberClass;

    public Registration(Class eventClass, Class subscriberClass) {
        this.eventClass = eventClass;
        this.subscriberClass = subscriberClass;
    }
}
