// Stands in for CameraX DynamicRangesCompatBaseImpl (androidx.camera.camera2.internal.compat.params):
// the shared default that supports only standard dynamic range.
package dynamicrange;

import app.listeners.TaggedAdapter;

public final class EmptyRangeHolder {
    public static final TaggedAdapter DEFAULT_INSTANCE = new TaggedAdapter(new EmptyRangeHolder(), 12);
}
