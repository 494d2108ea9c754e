// Stands in for androidx.core's ContentInfoCompat.BuilderCompat (private interface).
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    ContentPayload build();

    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
