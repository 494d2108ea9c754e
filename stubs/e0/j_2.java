// Stands in for CameraX Futures (androidx.camera.core.impl.utils.futures): f = transformAsync,
// c = immediateFuture, e = propagateTransform into a completer.
package e0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class j_2 {
    private j_2() {
    }

    public static d_2 f(final ListenableFuture input, final a_2 function, final Executor executor) {
        // Cancelling the returned future cancels neither input nor the function's output, unlike
        // CameraX transformAsync, whose chained future cancels both.
        ListenableFuture result = CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    ListenableFuture output = function.apply(input.get());
                    e(false, output, completer, directExecutor());
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        });
        return new d_2(result);
    }

    public static ListenableFuture c(Object value) {
        return new l_2(value, 0);
    }

    public static void e(boolean cancelInput, final ListenableFuture input, final CallbackToFutureAdapter.Completer completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Exception e) {
                completer.setException(e);
            }
        }, executor);
        if (cancelInput) {
            completer.addCancellationListener(() -> input.cancel(true), directExecutor());
        }
    }

    private static Executor directExecutor() {
        return app.concurrent.a_2.INSTANCE;
    }
}
