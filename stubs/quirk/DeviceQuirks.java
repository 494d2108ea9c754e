// Stands in for CameraX core DeviceQuirks (androidx.camera.core.internal.compat.quirk): QUIRKS holds
// the quirks that apply to this device: none for the stand-in camera.
package quirk;

public final class DeviceQuirks {
    public static final quirks.DeviceQuirks.Quirks QUIRKS = new quirks.DeviceQuirks.Quirks();

    private DeviceQuirks() {
    }
}
