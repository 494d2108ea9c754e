// Stands in for Firestore's remote.RemoteStore: its online-state tracker and its watch and write streams.
package remote;

import java.util.ArrayList;

public class RemoteConnection {
    public final Object onlineTracker = new OnlineStateTracker();
    public boolean networkEnabled;
    public final ArrayList<ManagedStream> streams = new ArrayList<>();

    // Closes the open streams so that they start again.
    public void restartStreams() {
        for (ManagedStream stream : streams) {
            if (stream.isStarted()) {
                stream.close(StreamState.Initial, null);
                stream.state = StreamState.Starting;
            }
        }
    }
}
