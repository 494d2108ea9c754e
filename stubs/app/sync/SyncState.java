// Stands in for Firestore's SyncEngine state: query views, the queries of each target, limbo resolutions.
package app.sync;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;

public final class SyncState {
    public final HashMap<QuerySpec, QueryViewEntry> viewsByQuery = new HashMap<>();
    public final HashMap<Integer, List<QuerySpec>> queriesByTarget = new HashMap<>();
    public final SparseArray<LimboEntry> limboByTarget = new SparseArray<>();
}
