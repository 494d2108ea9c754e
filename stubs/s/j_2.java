// Stands in for CameraX Camera2CameraControlImpl (androidx.camera.camera2.internal): c = its
// sequential executor, z_3 = its session capture callbacks, h = the focus-metering control;
// t() = the current session update id, j/removeListener add and remove capture result listeners.
package s;

import java.util.ArrayList;

public final class j_2 {
    public final d0.h c;
    public final o0.c_2 z_3 = new o0.c_2();
    public final FocusMetering h = new FocusMetering();
    public final ArrayList<l0_2> resultListeners = new ArrayList<>();
    public long sessionUpdateId;

    public static final class FocusMetering {
        public final ArrayList<Object> precaptureCompleters = new ArrayList<>();

        public void c(Object completer) {
            precaptureCompleters.add(completer);
        }
    }

    public j_2(java.util.concurrent.Executor executor) {
        this.c = new d0.h(executor);
    }

    public long t() {
        return ++sessionUpdateId;
    }

    public void j(l0_2 listener) {
        resultListeners.add(listener);
    }

    public void removeListener(l0_2 listener) {
        resultListeners.remove(listener);
    }
}
