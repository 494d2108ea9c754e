// Stands in for a CameraX still-capture submitter (androidx.camera.core.impl): b(callback) submits
// the still capture and reports through the callback.
package b0;

import java.util.ArrayList;

public final class i0_2 {
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public void b(Object callback) {
        callbacks.add(callback);
    }
}
