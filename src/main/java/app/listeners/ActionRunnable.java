/*
 * Runs one of many unrelated deferred tasks against a single target object, picked by the integer
 * action code fixed at construction; each branch casts the target to the type it expects. The
 * branches reload deposit or withdraw screens, hide or report on a loading bar, and drive
 * measurement background handling and upload-controller startup. Others do RPC channel and
 * transport housekeeping, force-release a lock-guarded object on timeout, or step an auto-scroll
 * animation. The creator must pair each code with a matching target, since a mismatch fails with
 * ClassCastException inside run(). Only the default branch reposts itself; every other branch does
 * its work once and returns.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.draleno.olinkwallet.DepositCardBirrActivity;
import com.draleno.olinkwallet.DepositCardCryptoActivity;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.WithdrawActivity;

import java.util.WeakHashMap;

import s6.d4_2;
import s6.h3_2;
import s6.m3_2;
import s6.n4_2;
import s6.p3_2;
import s6.q3_2;
import s6.s3_2;
import s6.s4_2;
import s6.t4_2;
import s6.v3_2;
import s6.x3;
import s6.y3_2;
import measurement.MeasurementLog;

import we.d3_2;
import we.f3_2;
import we.f4_2;
import we.k4;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); codes 0 to 28 have their own case and any other value,
     * including negatives, falls to the auto-scroll default.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch, so its runtime type must match what the chosen
     * code expects.
     */
    public final Object target;

    /**
     * Fixes the code to 13, so run() performs the upload-controller startup sequence on the given
     * n4_2.
     */
    public ActionRunnable(n4_2 uploadController, g4.e token) {
        this.action = 13;
        this.target = uploadController;
    }

    /**
     * Any code is accepted here; nothing checks that the target fits it until run() casts.
     */
    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Fixes the code to 9, whose branch calls C() on the a field of the given b1_2.
     */
    public ActionRunnable(s6.b1_2 scheduler, boolean flag) {
        this.action = 9;
        this.target = scheduler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Walks RetryClickListener.fragment.activity to the Birr deposit screen and asks
                // it to reload deposit info.
                DepositCardBirrActivity birrActivity = ((RetryClickListener) obj).fragment.activity;
                // Reading the static field triggers class initialization
                int birrInit = DepositCardBirrActivity.INITIAL_STEP;
                birrActivity.loadDepositInfo();
                return;
            case 1:
                // Code 1 reaches the crypto deposit screen through two listener layers,
                // IntArgListener.owner and then AppInfoFailureListener.target; codes 2 and 3 take
                // the shorter CardDepositRetryClickListener.owner.target path to the same reload.
                DepositCardCryptoActivity cryptoActivity = (DepositCardCryptoActivity) ((AppInfoFailureListener) ((app.handlers.IntArgListener) obj).owner).target;
                int cryptoInit = DepositCardCryptoActivity.INITIAL_STEP;
                cryptoActivity.loadDepositInfo();
                return;
            case 2:
                DepositCardCryptoActivity cryptoActivity2 = (DepositCardCryptoActivity) ((CardDepositRetryClickListener) obj).owner.target;
                int cryptoInit2 = DepositCardCryptoActivity.INITIAL_STEP;
                cryptoActivity2.loadDepositInfo();
                return;
            case 3:
                DepositCardCryptoActivity cryptoActivity3 = (DepositCardCryptoActivity) ((CardDepositRetryClickListener) obj).owner.target;
                int cryptoInit3 = DepositCardCryptoActivity.INITIAL_STEP;
                cryptoActivity3.loadDepositInfo();
                return;
            case 4:
                ((MainActivity) ((app.callbacks.CallbackHandler) obj).b).secondaryLoadingBar.setVisibility(8);
                return;
            case 5:
                TaggedAdapter request = (TaggedAdapter) obj;
                // Duration 0 is Toast.LENGTH_SHORT; the failure message is shown before the bar is
                // hidden, both on the MainActivity held in request.target.
                Toast.makeText((MainActivity) request.target, "Failed to fetch transactions", 0).show();
                ((MainActivity) request.target).secondaryLoadingBar.setVisibility(8);
                return;
            case 6:
                // Codes 6 to 8 reload withdraw info; code 6 arrives through IntArgListener and
                // WithdrawDataFailureListener, codes 7 and 8 through
                // WithdrawRetryClickListener.owner.
                WithdrawActivity withdrawActivity = ((WithdrawDataFailureListener) ((app.handlers.IntArgListener) obj).owner).activity;
                int withdrawInit = WithdrawActivity.DEFAULT_FLAGS;
                withdrawActivity.loadWithdrawInfo();
                return;
            case 7:
                WithdrawActivity withdrawActivity2 = ((WithdrawRetryClickListener) obj).owner.activity;
                int withdrawInit2 = WithdrawActivity.DEFAULT_FLAGS;
                withdrawActivity2.loadWithdrawInfo();
                return;
            case 8:
                WithdrawActivity withdrawActivity3 = ((WithdrawRetryClickListener) obj).owner.activity;
                int withdrawInit3 = WithdrawActivity.DEFAULT_FLAGS;
                withdrawActivity3.loadWithdrawInfo();
                return;
            case 9:
                ((s6.b1_2) obj).a.C();
                return;
            case 10:
                q3_2 serviceClient = ((p3_2) obj).c;
                // The component is built from the Context in r1_2's field a plus a fixed service
                // class name, and both it and the client go to the static q3_2.z0.
                q3_2.z0(serviceClient, new ComponentName(((s6.r1_2) serviceClient.b).a, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 11:
                q3_2 serviceClient2 = ((p3_2) ((e0.i) obj).c).c;
                // Rather than running here, the h3_2 task is queued with q0 on the scheduler held
                // in r1_2's V field, after that scheduler is passed to r1_2.f.
                s6.o1_2 scheduler = ((s6.r1_2) serviceClient2.b).V;
                s6.r1_2.f(scheduler);
                scheduler.q0(new h3_2(serviceClient2, 2));
                return;
            case 12:
                // request2.a is only logged as the backgrounding timestamp, while request2.b is
                // only used as the first argument to tracker.a.
                v3_2 request2 = (v3_2) obj;
                y3_2 lifecycle = (y3_2) request2.c.c;
                long timestamp = request2.a;
                long elapsed = request2.b;
                lifecycle.g0();
                s6.r1_2 measurement = (s6.r1_2) lifecycle.b;
                MeasurementLog logger = measurement.U;
                Context context = measurement.a;
                s6.r1_2.f(logger);
                logger.debug.write("Application going to the background");
                s6.e1_2 prefs = measurement.T;
                s6.r1_2.d(prefs);
                // In this background path both the prefs flag g0 and lifecycle.e are set to true.
                prefs.g0.a(true);
                lifecycle.g0();
                lifecycle.e = true;
                s6.h config = measurement.S;
                // Only when config.u0() returns false does the tracker receive the elapsed value
                // and have a() called on its c member; otherwise that step is skipped and the rest
                // of the background path still runs.
                if (!config.u0()) {
                    x3 tracker = lifecycle.S;
                    tracker.a(elapsed, false, false);
                    tracker.c.a();
                }
                s6.r1_2.f(logger);
                logger.info.writeOne(timestamp, "Application backgrounded at: timestamp_millis");
                s6.v2_2 identity = measurement.b0;
                s6.r1_2.e(identity);
                identity.g0();
                s6.r1_2 identityOwner = (s6.r1_2) identity.b;
                identity.h0();
                q3_2 client = identityOwner.m();
                client.g0();
                client.h0();
                // A snapshot from u0(true) is posted as m3_2 when client.t0() is false; when it is
                // true, the same post happens only if utils.n1() is at least 242600, so 242599
                // skips it and 242600 sends it.
                if (!client.t0()) {
                    q3_2 client2 = identityOwner.m();
                    client2.g0();
                    client2.h0();
                    t4_2 snapshot = client2.u0(true);
                    client2.x0(new m3_2(client2, snapshot, 2));
                } else {
                    s4_2 utils = ((s6.r1_2) client.b).X;
                    s6.r1_2.d(utils);
                    if (utils.n1() >= 242600) {
                        q3_2 client3 = identityOwner.m();
                        client3.g0();
                        client3.h0();
                        t4_2 snapshot2 = client3.u0(true);
                        client3.x0(new m3_2(client3, snapshot2, 2));
                    }
                }
                // Batch upload scheduling is gated by config.t0 with flag S0; the minimum latency
                // is 1000 ms when utils.W0 accepts the package name and config.d, otherwise the
                // per-package value config.o0 returns for E, and that latency is passed to j0.l0.
                if (config.t0(null, s6.g0_2.S0)) {
                    s4_2 utils2 = measurement.X;
                    s6.r1_2.d(utils2);
                    long latency = utils2.W0(context.getPackageName(), config.d) ? 1000L : config.o0(context.getPackageName(), s6.g0_2.E);
                    s6.r1_2.f(logger);
                    logger.verbose.writeOne(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    s6.r1_2.c(measurement.j0);
                    measurement.j0.l0(latency);
                    return;
                }
                return;
            case 13:
                n4_2 controller = (n4_2) obj;
                // Startup order matters: H().g0() runs first, then each component is built and
                // initialized with i0(), and the controller field is assigned only after i0()
                // returns.
                controller.H().g0();
                controller.W = new s6.g1_2(controller);
                s6.n_2 store = new s6.n_2(controller);
                store.i0();
                controller.c = store;
                s6.k1_2 controllerContext = controller.a;
                // The controller's a value is null-checked before being stored as config.e, so a
                // null there throws NullPointerException at this point rather than later.
                s6.h controllerConfig = controller.h0();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(controllerContext);
                controllerConfig.e = controllerContext;
                s3_2 s3 = new s3_2(controller);
                s3.i0();
                controller.U = s3;
                s6.c_2 c2 = new s6.c_2(controller);
                c2.i0();
                controller.f = c2;
                s6.a1_2 a1 = new s6.a1_2(controller, 1);
                a1.i0();
                controller.T = a1;
                d4_2 d4 = new d4_2(controller);
                d4.i0();
                controller.e = d4;
                // b1_2 is the one component here created without an i0() call.
                controller.d = new s6.b1_2(controller);
                // d0 and e0 are compared after the components above are built; a mismatch is only
                // logged with both counts, and startup continues.
                if (controller.d0 != controller.e0) {
                    controller.y().errorPlain.writeTwo("Not all upload components initialized", Integer.valueOf(controller.d0), Integer.valueOf(controller.e0));
                }
                // Y is set to true before any stored data is touched below.
                controller.Y.set(true);
                controller.y().verbose.write("UploadController is now fully initialized");
                controller.H().g0();
                // The store is passed to n4_2.K before each use; then y0() runs, then g0() and
                // h0() before R0() is checked.
                s6.n_2 store2 = controller.c;
                n4_2.K(store2);
                store2.y0();
                s6.n_2 store3 = controller.c;
                n4_2.K(store3);
                store3.g0();
                store3.h0();
                if (store3.R0()) {
                    s6.f0_2 retention = s6.g0_2.u0;
                    // A retention of 0 skips cleanup entirely. Otherwise rows whose timestamp lies
                    // farther than the retention from now in either direction are deleted: with
                    // retention 1000 and now 5000, rows at 3500 or 6500 (gap 1500) go, and a row
                    // at 4500 stays.
                    if (((Long) retention.a(null)).longValue() != 0) {
                        SQLiteDatabase database = store3.c1();
                        s6.r1_2 storeOwner = (s6.r1_2) store3.b;
                        storeOwner.Z.getClass();
                        // The retention is read a second time for the query; both arguments are
                        // bound as strings, and cast(? as integer) turns the second back into a
                        // number for the comparison.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(retention.a(null))});
                        // Nothing is logged when no rows were removed.
                        if (deleted > 0) {
                            MeasurementLog storeLogger = storeOwner.U;
                            s6.r1_2.f(storeLogger);
                            storeLogger.verbose.writeOne(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // When U.U.a() reads 0, the current wall-clock time is written with b(); once it
                // is nonzero, later runs leave it unchanged.
                if (controller.U.U.a() == 0) {
                    s6.d1_2 firstOpen = controller.U.U;
                    ((com.google.android.gms.common.util.DefaultClock) controller.P()).getClass();
                    firstOpen.b(System.currentTimeMillis());
                }
                // C() is called last, after the ready flag, the store steps and the cleanup.
                controller.C();
                return;
            case 14:
                s6.r1_2 measurement2 = (s6.r1_2) obj;
                s4_2 utils3 = measurement2.X;
                s6.v2_2 identity2 = measurement2.b0;
                s6.r1_2.d(utils3);
                utils3.g0();
                // Only an o1() result of exactly 1 proceeds: any pending Y task has a() called
                // first, then a fresh o2_2 runs on a new thread rather than the caller's. Any
                // other value only logs a warning.
                if (utils3.o1() == 1L) {
                    s6.r1_2.e(identity2);
                    identity2.g0();
                    s6.o_2 pending = identity2.Y;
                    if (pending != null) {
                        pending.a();
                    }
                    s6.r1_2.e(identity2);
                    s6.o2_2 registration = new s6.o2_2(identity2, 3);
                    new Thread(registration).start();
                } else {
                    MeasurementLog logger2 = measurement2.U;
                    s6.r1_2.f(logger2);
                    logger2.warnPlain.write("registerTrigger called but app not eligible");
                }
                return;
            case 15:
                s6.r1_2 measurement3 = (s6.r1_2) ((g.v_2) obj).b;
                s6.r1_2.c(measurement3.j0);
                // The delay passed to j0.l0 is the Long read from g0_2.D with a null argument.
                measurement3.j0.l0(((Long) s6.g0_2.D.a(null)).longValue());
                return;
            case 16:
                // The end icon is looked up inside the TextInputLayout; performClick fires its
                // click listener, and jumpDrawablesToCurrentState snaps the icon's drawables to
                // their new state without a transition animation.
                View view = ((TextInputLayout) obj).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 17:
                w6.a_2 wakeLock = (w6.a_2) obj;
                Object lock = wakeLock.a;
                // Both b() checks and the release calls run while holding wakeLock.a's monitor;
                // after d() is called, c is set to 1 and e() is called only if b() still returns
                // true.
                synchronized (lock) {
                    if (wakeLock.b()) {
                        String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            case 18:
                ((we.g0_2) obj).d.m();
                return;
            case 19:
                ((we.m0_2) obj).a.b();
                return;
            case 20:
                // The transport is kept in a local because q and r are cleared before it is shut
                // down with an UNAVAILABLE status.
                we.o1_2 subchannel = (we.o1_2) ((we.c0_2) obj).b;
                we.u2_2 transport = subchannel.r;
                subchannel.q = null;
                subchannel.r = null;
                transport.e(rpc.RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 21:
                ((we.m2_2) ((z5.j_2) obj).a).p();
                return;
            case 22:
                we.m2_2 channel = ((we.e2_2) obj).b;
                // m.e() always runs in this branch; v.h() follows only when w is true.
                channel.m.e();
                if (channel.w) {
                    channel.v.h();
                    return;
                }
                return;
            case 23:
                we.o1_2 subchannel2 = ((we.l2_2) obj).i;
                rpc.RpcStatus status = we.m2_2.h0;
                // The i1_2 task carrying status h0 is handed to the subchannel's executor k
                // instead of running on this thread.
                subchannel2.k.execute(new we.i1_2(subchannel2, status, 0));
                return;
            case 24:
                f3_2 retry = (f3_2) obj;
                // k is cleared before h_2.b() is checked, so e() runs, if at all, with k already
                // null.
                retry.k = null;
                if (retry.h_2.b()) {
                    retry.e();
                    return;
                }
                return;
            case 25:
                ((ue.f_2) ((d3_2) obj).c).o();
                return;
            case 26:
                we.b2_2 stream = (we.b2_2) obj;
                // When z is set, the stream skips u.b() entirely.
                if (stream.z) {
                    return;
                }
                stream.u.b();
                return;
            case 27:
                we.d4_2 pendingCall = (we.d4_2) obj;
                // The stream is reached through the pending call's c.c and is given the call's
                // listener b.
                we.b2_2 stream2 = (we.b2_2) pendingCall.c.c;
                f4_2 listener = pendingCall.b;
                rpc.Headers emptyMetadata = we.b2_2.E;
                stream2.r(listener);
                return;
            case 28:
                ((k4) obj).h();
                return;
            default:
                // Auto-scroll frame step: while a0 stays true, each run scrolls once and reposts
                // itself for the next animation frame.
                x1.g_2 scrollHelper = (x1.g_2) obj;
                m.r1_2 targetView = scrollHelper.c;
                x1.a_2 scroller = scrollHelper.a;
                if (scrollHelper.a0) {
                    // Y marks a fresh start: e and f are set to now, g to -1 and h to 0.5 before
                    // the first delta is computed.
                    if (scrollHelper.Y) {
                        scrollHelper.Y = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = startTime;
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5f;
                    }
                    // Stops, clearing a0 and not reposting, once g is positive and now is past g
                    // plus i, or when e() returns false; with g 1000 and i 500 it stops at any
                    // time after 1500.
                    if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + ((long) scroller.i)) || !scrollHelper.e()) {
                        scrollHelper.a0 = false;
                        return;
                    }
                    // Z requests one synthetic ACTION_CANCEL (action 3) at the current uptime, so
                    // the target view cancels the touch gesture in progress before scrolling takes
                    // over; the event is recycled right after.
                    if (scrollHelper.Z) {
                        scrollHelper.Z = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // The elapsed time below is measured from f, so a zero f means no start time
                    // was set, and run() throws instead.
                    if (scroller.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(now);
                    // f advances to now, so each frame measures only the time since the previous
                    // frame.
                    long elapsedTime = now - scroller.f;
                    scroller.f = now;
                    // The speed factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v =
                    // 0.5; with 16 ms elapsed, v 0.5 and d 2, the list scrolls 16 × 1 × 2 = 32
                    // pixels, truncated toward zero by the int cast.
                    scrollHelper.c0.scrollListBy((int) (elapsedTime * ((value * 4.0f) + ((-4.0f) * value * value)) * scroller.d));
                    // Reposting this same runnable keeps the loop going until the stop check above
                    // clears a0.
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
        }
    }
}
