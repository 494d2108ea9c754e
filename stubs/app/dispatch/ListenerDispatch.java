// Stands in for the CameraX TakePictureRequest dispatch of an in-memory result (kind 0, the image)
// or a postview bitmap (kind 1) to the app. The app registers neither callback, so an in-memory
// image is closed and a postview bitmap is dropped.
package app.dispatch;

public final class ListenerDispatch implements Runnable {
    public final TakePictureRequest request;
    public final Object value;
    public final int kind;

    public ListenerDispatch(TakePictureRequest request, Object value, int kind) {
        this.request = request;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((camera.CameraImage) value).close();
        }
    }
}
