/*
 * Runs one of two actions on a camera object: kind 0 calls c(), and any other kind cancels its
 * future f with interruption allowed.
 */
package j0;

import z.x0_2;

public final class e implements Runnable {
    public final int a;
    public final x0_2 b;

    public e(x0_2 camera, int kind) {
        this.a = kind;
        this.b = camera;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                b.c();
                return;
            default: {
                b.f.cancel(true);
                return;
            }
        }
    }
}
