// Stands in for a CameraX listener lambda (kind 12: DefaultSurfaceProcessor's transformation-info
// listener for one surface request).
package a0;

public final class q_2 {
    public final int kind;
    public final Object owner;
    public final Object request;

    public q_2(int kind, Object owner, Object request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }
}
