// Stands in for an unidentified executor wrapper whose permit is released after each task (TaskRunnable kind 23).
package workers;

import java.util.concurrent.Semaphore;

public class GuardedWorker {
    public final Semaphore permits;

    public GuardedWorker(int permitCount) {
        permits = new Semaphore(permitCount);
    }
}
