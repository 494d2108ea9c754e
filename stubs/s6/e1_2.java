// Stands in for Firebase measurement's persisted preferences.
package s6;

import android.os.Bundle;
import android.util.SparseArray;

import measurement.BooleanPref;
import measurement.BundlePref;

public class e1_2 {
    public final BooleanPref g0 = new BooleanPref();
    public final BundlePref uriSourceStore = new BundlePref();

    /** The stored trigger-URI sources with their timestamps. */
    public SparseArray getUriSources() {
        SparseArray<Long> sources = new SparseArray<>();
        Bundle stored = uriSourceStore.get();
        if (stored == null) {
            return sources;
        }
        int[] ids = stored.getIntArray("uriSources");
        long[] times = stored.getLongArray("uriTimestamps");
        if (ids != null && times != null && ids.length == times.length) {
            for (int i = 0; i < ids.length; i++) {
                sources.put(ids[i], times[i]);
            }
        }
        return sources;
    }
}
