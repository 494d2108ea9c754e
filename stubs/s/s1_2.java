// Stands in for CameraX ZslControlImpl (androidx.camera.camera2.internal): b = its ring buffer of
// recent images.
package s;

import java.util.ArrayDeque;

public final class s1_2 {
    public final RingBuffer b = new RingBuffer(3);

    public static final class RingBuffer {
        private final int capacity;
        private final ArrayDeque<camera.CameraImage> images = new ArrayDeque<>();

        RingBuffer(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void y(camera.CameraImage image) {
            images.addLast(image);
            if (images.size() > capacity) {
                images.removeFirst().close();
            }
        }
    }
}
