// Stands in for Firestore's util.Logger: level 1 debug, 2 warn, to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            // Always logged here, while Firestore drops debug lines unless logging is enabled.
            Log.d("Firestore", tag + ": " + message);
        }
    }
}
