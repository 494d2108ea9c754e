// Stands in for Firebase measurement's log channel (one level of its logger).
package app.util;

import android.util.Log;

public class LogStream {
    public final int level;

    public LogStream(int level) {
        this.level = level;
    }

    public void write(String message) {
        Log.println(level, "FA", message);
    }

    public void writeOne(Object arg, String message) {
        Log.println(level, "FA", message + ": " + arg);
    }

    public void writeTwo(String message, Object arg1, Object arg2) {
        Log.println(level, "FA", message + ": " + arg1 + ", " + arg2);
    }

    public void writeThree(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(level, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
