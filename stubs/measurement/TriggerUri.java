// Stands in for Firebase measurement's trigger URI record.
package measurement;

public class TriggerUri {
    public int source;
    public long timestamp;
}
