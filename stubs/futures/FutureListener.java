// Stands in for CameraX FutureCallback (androidx.camera.core.impl.utils.futures).
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
