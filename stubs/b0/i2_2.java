// Stands in for CameraX UseCaseAttachState (androidx.camera.core.impl): b = attach info by use case
// name; v(name) tells whether the use case is attached.
package b0;

import java.util.LinkedHashMap;

public final class i2_2 {
    public final Object b = new LinkedHashMap<String, h2_2>();

    public boolean v(String name) {
        h2_2 info = ((LinkedHashMap<String, h2_2>) b).get(name);
        return info != null && info.e;
    }
}
