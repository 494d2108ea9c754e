// Stands in for Firestore's local.LocalStore: targets by id, the key references they hold, the stream token.
package targets;

import android.util.SparseArray;

import model.DocumentKey;

public class TargetChangeApplier {
    public interface KeyTracker {
        void removeKey(DocumentKey key);
    }

    public interface Store {
        KeyTracker keyTracker();
    }

    public interface Listener {
        void onTargetUpdated(TargetData targetData);
    }

    private static final long RESUME_TOKEN_MAX_AGE_SECONDS = 5 * 60;

    public final ResumeTokenHolder resumeTokenHolder = new ResumeTokenHolder();
    public final SparseArray<TargetData> targetsById = new SparseArray<>();
    public final ReferenceSet keyHolder = new ReferenceSet();
    public final Store store;
    public final Listener listener;

    public TargetChangeApplier(Store store, Listener listener) {
        this.store = store;
        this.listener = listener;
    }

    // Whether updated target data must be written: no earlier resume token, an old one, or document changes.
    public static boolean needsPersist(TargetData oldTargetData, TargetData newTargetData, Object change) {
        if (oldTargetData.resumeToken.isEmpty()) {
            return true;
        }
        long newSeconds = newTargetData.snapshotVersion.timestamp.seconds;
        long oldSeconds = oldTargetData.snapshotVersion.timestamp.seconds;
        if (newSeconds - oldSeconds >= RESUME_TOKEN_MAX_AGE_SECONDS) {
            return true;
        }
        // Any non-null change persists, even one with no documents; Firestore persists only when
        // the change adds, modifies or removes documents.
        return change != null;
    }
}
