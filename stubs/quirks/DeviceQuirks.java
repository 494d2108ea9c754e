// Stands in for CameraX camera2 DeviceQuirks (androidx.camera.camera2.internal.compat.quirk): registry
// holds the quirks that apply to this device: none for the stand-in camera.
package quirks;

public final class DeviceQuirks {
    public static final Quirks registry = new Quirks();

    public static final class Quirks {
        private final java.util.ArrayList<Object> quirks = new java.util.ArrayList<>();

        public Object get(Class quirkClass) {
            for (Object quirk : quirks) {
                if (quirk.getClass() == quirkClass) {
                    return quirk;
                }
            }
            return null;
        }
    }

    private DeviceQuirks() {
    }
}
