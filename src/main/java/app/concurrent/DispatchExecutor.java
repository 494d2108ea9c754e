/*
 * Forwards each Runnable by kind: 0 hands it straight to a wrapped ExecutorService, 1 wraps it in
 * r_2 before passing it to a plain Executor, and any other value queues it with q0 on the o1_2
 * taken from the v2_2 owner's b field. The no-argument constructor builds its own two-thread pool
 * and uses kind 0.
 */
package app.concurrent;

import b5.r_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import s6.o1_2;
import s6.r1_2;
import s6.v2_2;

public final class DispatchExecutor implements Executor {
    public static volatile DispatchExecutor instance;
    public final int kind;
    public final Object target;

    /**
     * target must match kind, an ExecutorService for 0, an Executor for 1 and a v2_2 otherwise, or
     * execute throws ClassCastException.
     */
    public DispatchExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) target).execute(runnable);
                return;
            case 1:
                ((Executor) target).execute(
                        new r_2(
                                runnable, 0
                        ));
                return;
            default: {
                final v2_2 owner = (v2_2) target;
                o1_2 scheduler = ((r1_2) owner.b).V;
                r1_2.f(scheduler);
                scheduler.q0(runnable);
                return;
            }
        }
    }

    public DispatchExecutor() {
        this.kind = 0;
        // The pool's threads come from the thread factory e built with argument 0.
        this.target = Executors.newFixedThreadPool(
                2, new e(
                        0
                ));
    }
}
