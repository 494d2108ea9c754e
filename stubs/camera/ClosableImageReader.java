// Stands in for CameraX SafeCloseImageReaderProxy (androidx.camera.core): an image reader closed once.
package camera;

import com.bumptech.glide.manager.q_2;

public final class ClosableImageReader {
    public final q_2 reader;
    private boolean closed;

    public ClosableImageReader(q_2 reader) {
        this.reader = reader;
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            reader.imageReader.close();
        }
    }
}
