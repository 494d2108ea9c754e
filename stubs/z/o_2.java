// Stands in for CameraX CameraSelector (androidx.camera.core): a set of camera filters applied in order.
package z;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class o_2 {
    public final LinkedHashSet filters;

    public o_2(LinkedHashSet filters) {
        this.filters = filters;
    }

    /** Returns the lens facing of the first camera left after all filters, or null. */
    public Integer select(List<Integer> lensFacings) {
        List<Integer> cameras = new ArrayList<>(lensFacings);
        for (Object filter : filters) {
            cameras = ((b0.c1_2) filter).filter(cameras);
        }
        // No match gives null here; CameraX's select throws IllegalArgumentException instead.
        return cameras.isEmpty() ? null : cameras.get(0);
    }
}
