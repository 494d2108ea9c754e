// Stands in for CameraX Logger (androidx.camera.core.Logger): log at a level, or log an unexpected value.
package logging;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void log(int level, String tag) {
        Log.println(level, tag, "Failed to read the capture result value.");
    }

    public static void logUnexpected(String tag) {
        Log.d(tag, "Unexpected value in the capture result.");
    }
}
