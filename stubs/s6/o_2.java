// Stands in for Firebase measurement's pending trigger-registration task.
package s6;

public class o_2 {
    public boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
