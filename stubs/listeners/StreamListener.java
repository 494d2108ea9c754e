// Stands in for Firestore's remote.AbstractStream.StreamObserver: the stream whose events it handles.
package listeners;

public class StreamListener {
    public final Object stream;

    public StreamListener(Object stream) {
        this.stream = stream;
    }
}
