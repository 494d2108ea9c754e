// Stands in for CameraX ChainingListenableFuture (androidx.camera.core.impl.utils.futures): the
// result of Futures.transformAsync, a FutureChain completed by the async function's future.
package e0;

import com.google.common.util.concurrent.ListenableFuture;

public final class d_2 extends b_2 {
    public d_2(ListenableFuture result) {
        super(result);
    }
}
