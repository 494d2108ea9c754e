/*
 * Release callback for a surface handed out by g_2. When accepted, it clears the use case's m and
 * n under its a_3 lock, detaches the frame listener and releases the texture and surface. It then
 * decrements the owner's count and calls owner.a().
 */
package j0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import z.x0_2;

public final class f_2 implements androidx.core.util.Consumer {
    public final g_2 a;
    public final x0_2 b;
    public final SurfaceTexture c;
    public final Surface d;

    public f_2(g_2 owner, x0_2 useCase, SurfaceTexture texture, Surface surface) {
        this.a = owner;
        this.b = useCase;
        this.c = texture;
        this.d = surface;
    }

    @Override
    public final void accept(Object o) {
        g_2 owner = this.a;
        x0_2 useCase = this.b;
        SurfaceTexture texture = this.c;
        Surface surface = this.d;
        z.i result = (z.i) o;
        owner.getClass();
        synchronized (useCase.a_3) {
            useCase.m = null;
            useCase.n = null;
        }
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // The decrement follows the releases, so owner.a() sees a count that no longer includes
        // this texture.
        owner.i_2--;
        owner.a();
    }
}
