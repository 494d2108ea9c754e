// Stands in for a CameraX surface-output close listener (kind 2: a DualSurfaceProcessor output is
// removed when it asks to close).
package f0;

import androidx.core.util.Consumer;

public final class d_2 implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object output;

    public d_2(int kind, Object owner, Object output) {
        this.kind = kind;
        this.owner = owner;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        ((k0.f_2) owner).h.remove(output);
    }
}
