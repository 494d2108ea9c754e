/*
 * Defers many small, unrelated jobs behind one Runnable. The constructor records a task number and
 * two objects, and run() switches on that number and casts both objects to the types that case
 * expects. The cases set up and release camera surface textures, complete futures for camera
 * state, send built request strings with a callback, report HTTP results, and update wallet
 * screens from JSON. The casts only work when the caller pairs the number with objects of the
 * matching types. A mismatch throws ClassCastException when run() executes, not when the task is
 * built.
 */
package j0;


import app.listeners.ReferrerUnfreezeCallback;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.widget.Toast;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import b0.c1_2;
import cameraimpl.EditableOptionsBundle;
import b0.h2_2;
import cameraimpl.OptionsBundle;
import cameraimpl.PreviewSettings;
import b0.s0_2;
import cameraimpl.OutputOptions;

import b5.u_2;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.draleno.olinkwallet.MainActivity;
import com.draleno.olinkwallet.R;
import com.draleno.olinkwallet.SplashActivity;
import com.draleno.olinkwallet.TransactionsActivity;
import com.draleno.olinkwallet.VerificationActivity;

import app.history.TransactionAdapter;

import app.listeners.SplashRunnable;
import app.listeners.TaggedAdapter;

import notify.RequestCallback;

import h9.t1_2;


import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.perf.config.DeviceCacheManager;

import o0.s_2;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s.h1_2;
import s.y_2;


import usecases.PreviewCase;
import z.x0_2;

/** Runs one of several posted tasks; {@code a} selects which one. */
public final class d_2 implements Runnable {
    /**
     * Task selector read by run(). Numbers 0 through 28 have their own case, and every other value
     * falls through to default.
     */
    public final int a;
    /**
     * First operand, usually the object the task acts on; its type depends on a.
     */
    public final Object b;
    public final Object c;

    /**
     * Used by the send tasks. The view argument is not kept. The builder is read with toString()
     * only when run() executes, so text appended before then is included.
     */
    public d_2(RequestCallback target, StringBuilder builder, View view, int taskType) {
        this.a = taskType;
        this.b = target;
        this.c = builder;
    }

    public d_2(int taskType, Object target, Object argument) {
        this.a = taskType;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                g_2 owner = (g_2) b;
                x0_2 camera = (x0_2) c;
                // Counts textures handed out. The release callback f_2 decrements it and then
                // calls owner.a(), so each increment here is matched by one decrement when the
                // camera releases its surface.
                owner.i_2++;
                i session = owner.a_3;
                // Both session calls run before the texture id is read and the SurfaceTexture is
                // built.
                l0.i.d(session.a_3, true);
                l0.i.c(session.c);
                int texId = session.m;
                SurfaceTexture texture = new SurfaceTexture(texId);
                Size size = camera.b;
                // The buffer takes the size carried by the camera object, so a 1280 by 720 request
                // yields a 1280 by 720 buffer rather than the texture's default.
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                d0.d_2 handler = owner.c;
                camera.b(handler, new a0.q_2(12, owner, camera));
                // f_2 is the release path: when it fires, it clears the camera object's fields,
                // drops the frame listener and releases the texture and surface created here.
                camera.a(surface, handler, new f_2(owner, camera, texture, surface));
                // The frame listener is attached last, after the surface has been handed over, and
                // delivers frames through owner.d.
                texture.setOnFrameAvailableListener(owner, owner.d);
                return;
            }
            case 1: {
                p_2 owner = (p_2) b;
                ((androidx.core.util.Consumer) ((AtomicReference) c).get()).accept(new z.h(owner));
                return;
            }
            case 2: {
                k0.f_2 owner = (k0.f_2) b;
                x0_2 camera = (x0_2) c;
                // Same handed-out counter as case 0, kept on k0.f_2.
                owner.e++;
                k0.c_2 session = owner.a;
                boolean useFront = camera.e;
                Size size = camera.b;
                l0.i.d(session.a_3, true);
                l0.i.c(session.c);
                // camera.e chooses between two texture ids of the session: true takes n, false
                // takes o.
                int texId = useFront ? session.n : session.o;
                SurfaceTexture texture = new SurfaceTexture(texId);
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                camera.a(surface, owner.c, new k0.e(owner, texture, surface));
                // Only the texture stored in j gets a frame listener. The one stored in i_2 is
                // kept without one, so its frames trigger no owner callback from here.
                if (useFront) {
                    owner.i_2 = texture;
                } else {
                    owner.j = texture;
                    texture.setOnFrameAvailableListener(owner, owner.d);
                }
                return;
            }
            case 3: {
                k0.f_2 owner = (k0.f_2) b;
                p_2 camera = (p_2) c;
                // The surface comes from the camera object itself, with an f0.d_2 task numbered 2
                // passed as its callback.
                Surface surface = camera.j(owner.c, new f0.d_2(2, owner, camera));
                owner.a.g(surface);
                // Recording the surface under its camera lets later code find which surface
                // belongs to which camera object.
                owner.h.put(camera, surface);
                return;
            }
            case 4: {
                DeviceCacheManager holder = (DeviceCacheManager) b;
                Context context = (Context) c;
                // Sets the preferences once only. If the field is already set, or no context was
                // given, it stays unchanged.
                if (holder.sharedPref == null && context != null) {
                    holder.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            case 5: {
                l9.c_2 owner = (l9.c_2) b;
                CountDownLatch latch = (CountDownLatch) c;
                try {
                    a0.p_2 provider = owner.h;
                    y4.d_2 priority = y4.d_2.HIGHEST;
                    b5.j_2 job = ((b5.j_2) provider.c).b(priority);
                    u_2.a().d.e(job, 1);
                } catch (Exception ignored) {}
                latch.countDown();
                return;
            }
            case 6: {
                AppStartTrace trace = (AppStartTrace) b;
                TraceMetric.Builder source = (TraceMetric.Builder) c;
                // The metric is built at run time, so values added to the builder before the task
                // ran are included.
                trace.transportManager.log(source.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                return;
            }
            case 7: {
                app.callbacks.CallbackHandler holder = (app.callbacks.CallbackHandler) b;
                x0_2 camera = (x0_2) c;
                ((PreviewView) holder.b).a0.h(camera);
                return;
            }
            case 8: {
                s_2 owner = (s_2) b;
                x0_2 camera = (x0_2) c;
                x0_2 current = owner.h_2;
                // Identity comparison: both fields are cleared only when the stored camera is the
                // very object passed in, so a task for an older camera cannot wipe a newer one.
                if (current != null && current == camera) {
                    owner.h_2 = null;
                    owner.g = null;
                }
                // The lease is released whether or not the camera matched. Nulling it keeps a
                // later run from calling a() on it twice.
                s0_2 lease = owner.l;
                if (lease != null) {
                    lease.a();
                    owner.l = null;
                }
                return;
            }
            case 9: {
                RequestCallback listener = (RequestCallback) b;
                // Cases 9 to 13, 16 and 20 are identical: the builder's text at run time is sent,
                // with the listener receiving the outcome.
                messaging.MessageSender.send(((StringBuilder) c).toString(), listener);
                return;
            }
            case 10: {
                RequestCallback listener = (RequestCallback) b;
                messaging.MessageSender.send(((StringBuilder) c).toString(), listener);
                return;
            }
            case 11: {
                RequestCallback listener = (RequestCallback) b;
                messaging.MessageSender.send(((StringBuilder) c).toString(), listener);
                return;
            }
            case 12: {
                RequestCallback listener = (RequestCallback) b;
                messaging.MessageSender.send(((StringBuilder) c).toString(), listener);
                return;
            }
            case 13: {
                RequestCallback listener = (RequestCallback) b;
                messaging.MessageSender.send(((StringBuilder) c).toString(), listener);
                return;
            }
            case 14: {
                app.callbacks.CallbackHandler holder = (app.callbacks.CallbackHandler) b;
                String json = (String) c;
                MainActivity activity = (MainActivity) holder.b;
                try {
                    // Every field is read before anything is saved or shown. A missing key
                    // therefore throws JSONException and leaves preferences and views untouched.
                    JSONObject object = new JSONObject(json);
                    if (object.getBoolean("success")) {
                        JSONObject jsonObject = object.getJSONObject("response").getJSONObject("card_detail");
                        String holderName = jsonObject.getString("card_holder_name");
                        String number = jsonObject.getString("card_number");
                        String maskedNumber = MainActivity.formatCardNumber(number);
                        String expiry = jsonObject.getString("expiry");
                        String cvv = jsonObject.getString("cvv");
                        // Each digit becomes an asterisk, e.g. "123" shows as "***". The unmasked
                        // value is still kept on the activity and in preferences.
                        String maskedCvv = cvv.replaceAll("\\d", "*");
                        String balance = jsonObject.getString("balance");
                        String status = jsonObject.getString("card_status");
                        activity.cardNumber = number;
                        activity.cardCvv = cvv;
                        SharedPreferences.Editor editor = activity.getCardPrefs().edit();
                        editor.putString("card_holder_name", holderName);
                        editor.putString("card_number", number);
                        editor.putString("expiry", expiry);
                        editor.putString("cvv", cvv);
                        String cardTypeValue = activity.cardType;
                        // A null card type writes nothing, so any card type saved earlier is left
                        // in place.
                        if (cardTypeValue != null) {
                            editor.putString("card_type", cardTypeValue);
                        }
                        editor.apply();
                        activity.cardHolderNameText.setText(holderName);
                        activity.cardNumberText.setText(maskedNumber);
                        activity.expiryText.setText(expiry);
                        activity.cvvText.setText(maskedCvv);
                        // The balance is not displayed here. It is parked in pendingRequest with
                        // isFirstLoad set, while the text shows asterisks.
                        activity.cardBalanceText.setText("****");
                        activity.pendingRequest = balance;
                        activity.isFirstLoad = true;
                        // Upper-cases only the first letter, e.g. "active" becomes "Active". The
                        // status must be non-empty, since substring(0, 1) on an empty string
                        // throws and only JSONException is caught below.
                        String statusLabel = status.substring(0, 1).toUpperCase() + status.substring(1);
                        activity.cardStatusText.setText(statusLabel);
                        activity.cardStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.baseline_check_circle_11, 0);
                        activity.loadingBar.setVisibility(8);
                        activity.secondaryLoadingBar.setVisibility(8);
                        MainActivity.applyCardStatus(activity, status);
                    } else {
                        // When success is false, the server message is shown and both loading bars
                        // are hidden, just as in the other two paths.
                        Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                        activity.loadingBar.setVisibility(8);
                        activity.secondaryLoadingBar.setVisibility(8);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key ends here, with the parser's message shown.
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    activity.loadingBar.setVisibility(8);
                    activity.secondaryLoadingBar.setVisibility(8);
                }
                return;
            }
            case 15: {
                TaggedAdapter tagged = (TaggedAdapter) b;
                JSONArray array = (JSONArray) c;
                MainActivity activity = (MainActivity) tagged.target;
                // A new adapter is built on every run, replacing the list contents with the whole
                // array.
                TransactionAdapter adapter = new TransactionAdapter(array);
                activity.transactionList.setAdapter(adapter);
                return;
            }
            case 16: {
                RequestCallback listener = (RequestCallback) b;
                messaging.MessageSender.send(((StringBuilder) c).toString(), listener);
                return;
            }
            case 17: {
                SplashActivity activity = (SplashActivity) b;
                SharedPreferences prefs = (SharedPreferences) c;
                // A signed-in user goes straight on, and the saved isActiveAccount flag picks
                // between navigateNext and checkUserData.
                if (activity.firebaseAuth.getCurrentUser() != null) {
                    if (prefs.getBoolean("isActiveAccount", false)) {
                        activity.navigateNext(prefs);
                    } else {
                        activity.checkUserData(prefs);
                    }
                } else {
                    activity.helper.startConnection(new ReferrerUnfreezeCallback(activity, 25));

                    // With no signed-in user, the referrer connection starts and SplashRunnable is
                    // posted after a fixed 5000 ms, whatever the connection does. new Handler()
                    // binds to the current thread's Looper, so this case must run on a thread that
                    // has one.
                    new Handler().postDelayed(new SplashRunnable(activity, 1), 5000L);
                }
                return;
            }
            case 18: {
                app.http.TaggedDelegate holder = (app.http.TaggedDelegate) b;
                JSONArray array = (JSONArray) c;
                TransactionsActivity activity = (TransactionsActivity) holder.delegate;
                // The array is kept on the activity as well as given to the adapter. The progress
                // bar is hidden and the refresh spinner stopped once the list is set.
                activity.transactions = array;
                TransactionAdapter adapter = new TransactionAdapter(array);
                activity.recyclerView.setAdapter(adapter);
                activity.progressBar.setVisibility(8);
                activity.swipeRefresh.setRefreshing(false);
                return;
            }
            case 19: {
                VerificationActivity activity = (VerificationActivity) b;
                e0.b_2 future = (e0.b_2) c;
                int initialStep = VerificationActivity.INITIAL_STEP;
                try {
                    // get() returns at once only if the future is already done; otherwise it
                    // blocks this thread until the future completes.
                    activity.cameraProvider = (androidx.camera.lifecycle.d_2) future.get();
                    LinkedHashSet set = new LinkedHashSet();
                    set.add(new c1_2(0));
                    z.o_2 selector = new z.o_2(set);
                    TaggedAdapter taggedAdapter = new TaggedAdapter(27);
                    // The preview config is built from the options bundle held by a TaggedAdapter
                    // created with 27. It is validated before the use case is made from it.
                    PreviewSettings config = new PreviewSettings(OptionsBundle.from((EditableOptionsBundle) taggedAdapter.target));
                    OutputOptions.validateConfig(config);
                    PreviewCase useCase = new PreviewCase(config);
                    useCase.p = PreviewCase.w;
                    useCase.B(activity.cameraPreview.getSurfaceProvider());
                    n0.d_2 builder = new n0.d_2(2);
                    Size size = new Size(720, 1280);
                    // The 720 by 1280 target resolution is stored in the builder's options before
                    // a() builds the object kept in cameraSelector.
                    builder.b.insertOption(OutputOptions.OPTION_TARGET_RESOLUTION, size);
                    activity.cameraSelector = builder.a();
                    // The provider's f() always runs before c(...) attaches the activity, the
                    // selector, the preview use case and the built object.
                    activity.cameraProvider.f();
                    activity.cameraProvider.c(activity, selector, useCase, activity.cameraSelector);
                } catch (Exception e) {
                    // Any failure, from the future or from binding, becomes one short toast, and
                    // the exception itself is dropped.
                    Toast.makeText(activity, "Camera unavailable", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 20: {
                RequestCallback listener = (RequestCallback) b;
                messaging.MessageSender.send(((StringBuilder) c).toString(), listener);
                return;
            }
            case 21: {
                ImageView view = (ImageView) b;
                String url = (String) c;
                // Glide shows the placeholder until the image at url has loaded into the view.
                com.bumptech.glide.Glide.with(view.getContext()).load(url).placeholder(R.drawable.ic_transfer).into(view);
                return;
            }
            case 22: {
                IOException exception = (IOException) b;
                RequestCallback listener = (RequestCallback) c;
                exception.getMessage();
                // With a null listener the failure is dropped silently.
                if (listener != null) {
                    listener.onFailure(exception);
                }
                return;
            }
            case 23: {
                Response response = (Response) b;
                RequestCallback listener = (RequestCallback) c;
                // Only a successful status calls onSuccess. Otherwise the status message is
                // wrapped in a plain Exception. With no listener nothing happens either way.
                if (response.isSuccessful()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else if (listener != null) {
                    String message = response.message();
                    listener.onFailure(new Exception(message));
                }
                return;
            }
            case 24: {
                s.j_2 owner = (s.j_2) b;
                b0.j_2 key = (b0.j_2) c;
                o0.c_2 state = owner.z_3;
                ((HashSet) state.b).remove(key);
                ((ArrayMap) state.c).remove(key);
                return;
            }
            case 25: {
                s.j_2 owner = (s.j_2) b;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer callback = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) c;
                // The timeout is read when the task runs and passed into the future built around
                // i5.f_2.
                long timeout = owner.t();
                e0.j_2.e(true, androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new i5.f_2(owner, timeout)), callback, t1_2.e());
                return;
            }
            case 26: {
                s.h wrapper = (s.h) b;
                TotalCaptureResult result = (TotalCaptureResult) c;
                HashSet set = new HashSet();
                HashSet pending = (HashSet) wrapper.b;
                // Items whose c(result) returns true are gathered first and removed after the
                // loop, because removing from the set while iterating it throws
                // ConcurrentModificationException.
                for (s.i item : (HashSet<s.i>) pending) {
                    if (item.c(result)) {
                        set.add(item);
                    }
                }
                if (!set.isEmpty()) {
                    pending.removeAll(set);
                }
                return;
            }
            case 27: {
                Surface surface = (Surface) b;
                SurfaceTexture texture = (SurfaceTexture) c;
                // The surface is released before the texture it was built on.
                surface.release();
                texture.release();
                return;
            }
            case 28: {
                y_2 owner = (y_2) b;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer callback = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) c;
                h1_2 info = owner.i0;
                // With no info there is nothing to query, so the future completes with false
                // instead of staying pending.
                if (info == null) {
                    callback.set(Boolean.FALSE);
                } else {
                    String name = y_2.w(info);
                    callback.set(owner.a_3.v(name));
                }
                return;
            }
            // Any a below 0 or above 28 lands here, so this is the catch-all path that marks a use
            // case inactive.
            default: {
                y_2 owner = (y_2) b;
                String useCaseName = (String) c;
                owner.t("Use case " + useCaseName + " INACTIVE");
                LinkedHashMap map = (LinkedHashMap) owner.a_3.b;
                if (map.containsKey(useCaseName)) {
                    h2_2 state = (h2_2) map.get(useCaseName);
                    // Clears f. The entry is dropped only when its e flag is also false, so a use
                    // case still marked e stays in the map.
                    state.f = false;
                    if (!state.e) {
                        map.remove(useCaseName);
                    }
                }
                // K() runs whether or not the name was found in the map.
                owner.K();
                return;
            }
        }
    }
}
