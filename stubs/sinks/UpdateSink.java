// Stands in for an unidentified receiver of a keyed list (TaskRunnable kind 19).
package sinks;

import java.util.List;

public interface UpdateSink {
    void deliver(String key, List values);
}
