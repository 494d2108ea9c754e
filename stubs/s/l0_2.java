// Stands in for CameraX Camera2CapturePipeline.ResultListener (androidx.camera.camera2.internal):
// a = its completer, b = the future completed with the first result the checker accepts.
package s;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class l0_2 {
    public final q9.c_2 checker;
    public CallbackToFutureAdapter.Completer a;
    public final ListenableFuture b;

    public l0_2(q9.c_2 checker) {
        this.checker = checker;
        this.b = CallbackToFutureAdapter.getFuture(completer -> {
            a = completer;
            return "waitFor3AResult";
        });
    }
}
