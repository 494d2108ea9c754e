// Stands in for Firebase measurement's config (per-package flag lookups).
package s6;

public class h {
    public String d;
    public k1_2 e;
    public boolean service;

    /** Whether this runs inside the measurement service rather than the client. */
    public boolean u0() {
        return service;
    }

    public boolean t0(String packageName, f0_2 flag) {
        // Ignores packageName; always the default, unlike the real config.
        return Boolean.TRUE.equals(flag.a(null));
    }

    public long o0(String packageName, f0_2 flag) {
        return ((Long) flag.a(null)).longValue();
    }
}
