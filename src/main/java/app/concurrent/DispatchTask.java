/*
 * Adapts one target object to both Callable and RxJava's Function, choosing behaviour by kind. As
 * a Function it ignores its input and yields the target. As a Callable, kind 0 runs a Runnable, 1
 * returns the target, 2 drives a q2.a_2 at background priority, 3 wraps a k1_2's X in zzt, 4 calls
 * into a z1_2's owner and then throws, and any other kind does locked work on a y3.c_2.
 */
package app.concurrent;

import android.os.Binder;

import com.google.android.gms.internal.measurement.zzt;

import java.io.IOException;
import java.util.concurrent.Callable;

import s6.a1_2;
import s6.k1_2;
import s6.n4_2;
import s6.u_2;
import s6.z1_2;

public final class DispatchTask implements Callable, io.reactivex.functions.Function {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        return this.target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return null;
            case 1:
                return this.target;
            case 2: {
                q2.a_2 runner = (q2.a_2) this.target;
                // Flag d is raised before work starts; c is raised only when a() or the flush
                // throws, b(null) runs on both the failure and success paths, and the Throwable is
                // rethrown.
                runner.d.set(true);
                try {
                    // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; it applies to the calling
                    // thread and is not restored afterwards.
                    android.os.Process.setThreadPriority(10);
                    runner.a();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    runner.c.set(true);
                    runner.b(null);
                    throw th;
                }
                runner.b(null);
                return null;
            }
            case 3: {
                k1_2 holder = (k1_2) this.target;
                return new zzt(holder.X);
            }
            case 4: {
                n4_2 owner = ((z1_2) this.target).a;
                owner.e();
                a1_2 component = owner.T;
                n4_2.K(component);
                component.g0();
                // This branch never returns normally: after e(), K and g0 it always throws
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
            }
            default: {
                y3.c_2 lock = (y3.c_2) this.target;
                // Locks on the target itself; A() and the reset of W to 0 happen only when U is
                // non-null and q() is true after E().
                synchronized (lock){
                    y3.c_2 current = (y3.c_2) this.target;
                    if (current.U != null) {
                        current.E();
                        if (((y3.c_2) this.target).q()) {
                            ((y3.c_2) this.target).A();
                            ((y3.c_2) this.target).W = 0;
                        }
                    }
                }
                return null;
            }
        }
    }

    public DispatchTask(z1_2 target, u_2 argument, String str) {
        // Fixes kind to 4 so call() takes the z1_2 branch.
        this.kind = 4;
        this.target = target;
    }
}
