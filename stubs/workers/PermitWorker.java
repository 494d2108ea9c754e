// Stands in for an unidentified executor wrapper whose permit is released after each task (TaskRunnable kind 21).
package workers;

import java.util.concurrent.Semaphore;

public class PermitWorker {
    public final Semaphore permits;

    public PermitWorker(int permitCount) {
        permits = new Semaphore(permitCount);
    }
}
