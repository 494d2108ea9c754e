// Stands in for PerfMark (begin a task; IMPL = the tracing implementation) as grpc-okhttp uses it.
package tracing;

public class TaskTracer {
    public static final Object IMPL = new Object();

    /**
     * Records nothing, where PerfMark marks a task start when tracing is enabled.
     */
    public static void begin() {
    }
}
