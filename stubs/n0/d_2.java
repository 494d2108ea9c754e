// Stands in for CameraX ImageCapture.Builder (androidx.camera.core): b = its mutable option bundle,
// a() = build().
package n0;

import cameraimpl.EditableOptionsBundle;
import cameraimpl.OptionsBundle;

public final class d_2 {
    public final int kind;
    public final EditableOptionsBundle b = EditableOptionsBundle.create();

    public d_2(int kind) {
        this.kind = kind;
    }

    public z.a0_2 a() {
        return new z.a0_2(OptionsBundle.from(b));
    }
}
