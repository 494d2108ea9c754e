// Stands in for the CameraX ProcessCameraProvider.getInstance mapping lambda (androidx.camera.lifecycle):
// once CameraX is initialized it stores CameraX and the context on the provider and returns the provider.
package androidx.camera.lifecycle;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final Context context;
    public final int kind;

    public c_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * The argument is ignored and only the context is set here; CameraX reaches the provider
     * through TaskDispatcher, unlike the library's lambda, which sets both.
     */
    @Override
    public Object invoke(Object ignored) {
        d_2 provider = d_2.g;
        synchronized (provider.a) {
            provider.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return provider;
    }
}
