// Stands in for datatransport's Logging helper (TRuntime.* tags).
package l8;

import android.util.Log;

public class b_2 {
    public static void d(Object arg, String tag, String format) {
        String fullTag = "TRuntime." + tag;
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
