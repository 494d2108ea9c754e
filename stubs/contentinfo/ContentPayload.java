// Stands in for androidx.core's ContentInfoCompat built from a platform ContentInfo (that constructor is
// private in core 1.6).
package contentinfo;

import android.view.ContentInfo;

public class ContentPayload {
    public final ContentInfo info;

    public ContentPayload(ContentInfo info) {
        this.info = info;
    }
}
