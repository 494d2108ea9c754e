// Stands in for CameraX PreviewView (androidx.camera.view). The camera is a plain stand-in, so the
// view shows no frames: its surface provider (a0) only keeps the latest surface request.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import usecases.PreviewCase;

public class PreviewView extends FrameLayout {
    public z.x0_2 surfaceRequest;
    /**
     * This only keeps the latest request and never provides a surface to it, unlike the library's
     * provider.
     */
    public final PreviewCase.SurfaceProvider a0 = request -> surfaceRequest = request;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreviewCase.SurfaceProvider getSurfaceProvider() {
        return a0;
    }
}
