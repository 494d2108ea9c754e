// Stands in for an unidentified executor wrapper that stamps when each task started (TaskRunnable kind 22).
package workers;

public class TimedWorker {
    public long lastRunMillis;
}
