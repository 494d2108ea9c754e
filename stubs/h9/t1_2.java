// Stands in for shrunk library statics merged into one class: e() = CameraX
// CameraXExecutors.directExecutor().
package h9;

import app.concurrent.a_2;

public final class t1_2 {
    private t1_2() {
    }

    public static a_2 e() {
        return a_2.INSTANCE;
    }
}
