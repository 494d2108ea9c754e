// Stands in for CameraX processor callbacks (kind 1: an output surface asked to close is dropped
// from its router and released).
package events;

public final class EventDispatch implements androidx.core.util.Consumer {
    public final int kind;
    public final Object owner;
    public final Object subject;

    public EventDispatch(int kind, Object owner, Object subject) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
    }

    @Override
    public void accept(Object event) {
        surfaces.SurfaceRouter router = (surfaces.SurfaceRouter) owner;
        android.view.Surface surface = router.outputs.remove(subject);
        if (surface != null) {
            router.renderer.surfaces.remove(surface);
        }
    }
}
