// Stands in for CameraX TransformUtils (androidx.camera.core.impl.utils).
package util;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class Transforms {
    private Transforms() {
    }

    /**
     * Any other angle gives false here, while CameraX throws IllegalArgumentException unless it is
     * 0 or 180.
     */
    public static boolean swapsDimensions(int rotationDegrees) {
        return rotationDegrees == 90 || rotationDegrees == 270;
    }

    public static int normalize(int rotationDegrees) {
        return ((rotationDegrees % 360) + 360) % 360;
    }

    public static Matrix createMatrix(RectF source, RectF target, int rotationDegrees, boolean mirroring) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, new RectF(-1, -1, 1, 1), Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1, 1);
        }
        Matrix toTarget = new Matrix();
        toTarget.setRectToRect(new RectF(-1, -1, 1, 1), target, Matrix.ScaleToFit.FILL);
        matrix.postConcat(toTarget);
        return matrix;
    }
}
