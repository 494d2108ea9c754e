// Stands in for the kotlinx.coroutines Deferred that the CameraX futures-ktx bridge turns into a future.
package yg;

public interface h0_2 extends q1_2 {
    Object getCompleted();

    Throwable getCompletionExceptionOrNull();
}
