// Stands in for CameraX Camera2CapturePipeline's AE-precapture task (androidx.camera.camera2.internal):
// a = the camera control, b = the task state (b.b = precapture triggered).
package s;

public final class e0_2 {
    public final j_2 a;
    public final State b = new State();

    public static final class State {
        public boolean b;
    }

    public e0_2(j_2 control) {
        this.a = control;
    }
}
