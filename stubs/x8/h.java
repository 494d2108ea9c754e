// Stands in for Firebase Auth's internal token refresher (shrunk x8.h): the back-off state that the bundled
// refresh-failure listener (AppInfoFailureListener, default kind) reschedules.
package x8;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.logging.Logger;

public final class h {
    public static final Logger f = new Logger("TokenRefresher", "FirebaseAuth:");
    /** Next refresh time, ms since the epoch. */
    public long a;
    /** Current back-off delay in seconds. */
    public long b = 30;
    public final Handler d = new Handler(Looper.getMainLooper());
    public final Runnable e_2;

    public h(Runnable refresh) {
        this.e_2 = refresh;
    }
}
