// Stands in for CameraX ProcessCameraProvider (androidx.camera.lifecycle), under the shrunk name
// the app uses: g = the shared instance, a = its lock, b = the initialization future,
// f() = unbindAll, c(...) = bindToLifecycle. The camera device behind it is a plain stand-in.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class d_2 {
    public static final d_2 g = new d_2();
    public final Object a = new Object();
    public ListenableFuture b;
    public z.r_2 cameraX;
    public Context context;
    private final ArrayList<UseCase> bound = new ArrayList<>();

    public void f() {
        threads.ThreadChecks.verifyThread();
        for (UseCase useCase : bound) {
            useCase.unbind();
        }
        bound.clear();
    }

    /**
     * The owner is ignored and all use cases share one list, so binding under a second lifecycle
     * raises no error, unlike the library. It also returns nothing, where the library returns a
     * Camera.
     */
    public void c(LifecycleOwner owner, z.o_2 selector, UseCase... useCases) {
        threads.ThreadChecks.verifyThread();
        Integer lensFacing = selector.select(cameraX.lensFacings);
        if (lensFacing == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        for (UseCase useCase : useCases) {
            if (useCase.lensFacing != null && !bound.contains(useCase)) {
                throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
            }
            useCase.bind(lensFacing);
            if (!bound.contains(useCase)) {
                bound.add(useCase);
            }
        }
    }
}
