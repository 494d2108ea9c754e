// Stands in for CameraX AsyncFunction (androidx.camera.core.impl.utils.futures).
package e0;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 {
    ListenableFuture apply(Object input) throws Exception;
}
