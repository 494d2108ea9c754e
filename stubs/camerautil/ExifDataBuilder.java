// Stands in for CameraX ExifData.Builder (androidx.camera.core.impl.utils): EXIF attributes being
// collected for a captured image.
package camerautil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ExifDataBuilder {
    public final ArrayList attributes = new ArrayList();
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void setOrientation(Integer orientation) {
        values.put("Orientation", String.valueOf(orientation));
    }

    public void setAttribute(String name, String value, ArrayList list) {
        if (value == null) {
            values.remove(name);
            list.remove(name);
        } else {
            values.put(name, value);
            if (!list.contains(name)) {
                list.add(name);
            }
        }
    }
}
