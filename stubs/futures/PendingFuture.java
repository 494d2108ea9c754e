// Stands in for the CameraX future that a timeout cancels.
package futures;

public interface PendingFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
