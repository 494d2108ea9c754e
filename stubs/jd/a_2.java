// Stands in for CameraX Logger (androidx.camera.core.Logger): p = error, v = log at a level.
package jd;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void p(String tag) {
        Log.e(tag, "Failed to acquire latest image");
    }

    public static void v(int level, String tag) {
        Log.println(level, tag, "Opening capture session.");
    }
}
