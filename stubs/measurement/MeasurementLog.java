// Stands in for Firebase measurement's logger: one LogStream per level.
package measurement;

import android.util.Log;

import app.util.LogStream;

public class MeasurementLog {
    public final LogStream verbose = new LogStream(Log.VERBOSE);
    public final LogStream debug = new LogStream(Log.DEBUG);
    public final LogStream info = new LogStream(Log.INFO);
    public final LogStream warnPlain = new LogStream(Log.WARN);
    public final LogStream warnShown = new LogStream(Log.WARN);
    public final LogStream warnForced = new LogStream(Log.WARN);
    public final LogStream errorPlain = new LogStream(Log.ERROR);
    public final LogStream errorShown = new LogStream(Log.ERROR);
    public final LogStream errorForced = new LogStream(Log.ERROR);

    /** Wraps a value (such as an app id) for logging; null stays null. */
    public static Object safeArg(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
