// Stands in for CameraX ExifData.WhiteBalanceMode ordinals (androidx.camera.core.impl.utils): 1 = AUTO
// gives 0, 2 = MANUAL gives 1.
package camera2;

public final class WhiteBalanceModes {
    private WhiteBalanceModes() {
    }

    public static int ordinalOf(int mode) {
        return mode - 1;
    }
}
