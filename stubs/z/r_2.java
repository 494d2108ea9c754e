// Stands in for CameraX (androidx.camera.core.CameraX). The camera device is a plain stand-in: one
// front (0) and one back (1) camera, ready once initialize() has run.
package z;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class r_2 {
    public final Context context;
    public List<Integer> lensFacings = Collections.emptyList();

    public r_2(Context context) {
        this.context = context;
    }

    public void initialize() {
        lensFacings = Arrays.asList(0, 1);
    }
}
