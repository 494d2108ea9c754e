// Stands in for the Firebase measurement task that the service-side error logger posts to log an
// error event for an app.
package logtasks;

import android.os.Bundle;

import app.listeners.TaggedAdapter;
import s6.n4_2;

public class LogEventTask implements Runnable {
    public final TaggedAdapter logger;
    public final String appId;
    public final String message;
    public final Bundle params;
    public final int kind;

    public LogEventTask(TaggedAdapter logger, String appId, String message, Bundle params, int kind) {
        this.logger = logger;
        this.appId = appId;
        this.message = message;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((n4_2) logger.target).y().errorPlain.writeThree("Logging error event", appId, message, params);
    }
}
