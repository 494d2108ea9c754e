// Stands in for Firebase measurement's engagement tracker.
package s6;

import measurement.RetryTask;

public class x3 {
    public RetryTask c;
    public long engagedMillis;

    /** Ends the engagement at elapsed; returns whether it was long enough to count. */
    public boolean a(long elapsed, boolean force, boolean background) {
        engagedMillis = elapsed;
        return force || elapsed > 0;
    }
}
