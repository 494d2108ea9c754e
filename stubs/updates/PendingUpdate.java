// Stands in for an unidentified pending delivery: the sink and the key a list is delivered under
// (TaskRunnable kind 19).
package updates;

public class PendingUpdate {
    public Object sink;
    public Object key;
}
