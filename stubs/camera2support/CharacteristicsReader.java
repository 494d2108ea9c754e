// Stands in for CameraX CameraCharacteristicsCompat (androidx.camera.camera2.internal.compat):
// reads a key of a camera's characteristics.
package camera2support;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsReader {
    public final CameraCharacteristics characteristics;

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
