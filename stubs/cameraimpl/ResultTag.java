// Stands in for CameraX TagBundle (androidx.camera.core.impl): tags attached to a capture request;
// EMPTY = TagBundle.emptyBundle().
package cameraimpl;

import java.util.Map;

public final class ResultTag {
    public static final ResultTag EMPTY = new ResultTag(java.util.Collections.emptyMap());
    public final Map<String, Object> tags;

    public ResultTag(Map<String, Object> tags) {
        this.tags = tags;
    }
}
