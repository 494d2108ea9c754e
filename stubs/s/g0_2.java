// Stands in for CameraX Camera2CapturePipeline's post-capture task (androidx.camera.camera2.internal):
// b.i.c() runs the post-capture step.
package s;

public final class g0_2 {
    public final Holder b = new Holder();

    public static final class Holder {
        public final Step i = new Step();
    }

    public static final class Step {
        public int runs;

        public void c() {
            runs++;
        }
    }
}
