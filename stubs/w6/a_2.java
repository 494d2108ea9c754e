// Stands in for play-services' com.google.android.gms.stats.WakeLock (not in the served basement):
// a holds the lock object, j the tag, c the hold count.
package w6;

import android.os.PowerManager;

public class a_2 {
    public final Object a = new Object();
    public final String j;
    /**
     * Unlike the play-services WakeLock, this stub has no acquire; c rises only when it is written
     * directly.
     */
    public int c;
    private final PowerManager.WakeLock wakeLock;

    public a_2(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.j = tag;
    }

    /** Whether the lock is held. */
    public boolean b() {
        synchronized (a) {
            return c > 0;
        }
    }

    /** Releases one hold; the platform lock goes with the last one. */
    public void d() {
        synchronized (a) {
            if (c > 0) {
                c--;
            }
            if (c == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /** Releases the platform lock once the holds are used up. */
    public void e() {
        synchronized (a) {
            c = Math.max(c - 1, 0);
            if (c == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
