// Stands in for CameraX LensFacingCameraFilter (androidx.camera.core.impl): keeps the cameras with
// the given lens facing (0 = front, 1 = back).
package b0;

import java.util.ArrayList;
import java.util.List;

public final class c1_2 {
    public final int lensFacing;

    public c1_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public List<Integer> filter(List<Integer> lensFacings) {
        List<Integer> result = new ArrayList<>();
        for (Integer facing : lensFacings) {
            if (facing == lensFacing) {
                result.add(facing);
            }
        }
        return result;
    }
}
