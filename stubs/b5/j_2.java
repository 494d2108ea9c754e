// Stands in for datatransport's TransportContext: the backend and the priority of an upload.
package b5;

public class j_2 {
    public final String backendName;
    public final y4.d_2 priority;

    public j_2(String backendName, y4.d_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same context with another priority. */
    public j_2 b(y4.d_2 priority) {
        return new j_2(backendName, priority);
    }
}
