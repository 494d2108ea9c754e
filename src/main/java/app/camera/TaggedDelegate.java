package app.camera;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;

import cameraimpl.AeState;
import cameraimpl.AfState;
import cameraimpl.AwbState;
import cameraimpl.CameraCaptureResult;
import cameraimpl.CameraStateSource;
import cameraimpl.ResultTag;

import camerautil.CameraThreads;
import camerautil.ExifDataBuilder;

import loaders.LoaderObserver;

import com.google.android.gms.internal.measurement.zzde;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.draleno.olinkwallet.VerificationActivity;

import io.reactivex.MaybeObserver;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;

import timeouts.TimeoutHandle;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import retry.RetrySubmitTask;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import jsonwriter.JsonEscapes;

import analytics.EventNamesRegistrar;
import analytics.ListenerRegistry;
import analyticslisteners.EventNamesListener;

import app.listeners.SubmitCompleteListener;
import app.listeners.RegistrationFlow;

import com.google.firebase.FirebaseApp;

import androidx.core.graphics.Insets;


import camera2.CameraDeviceStateHandler;
import camera2.CameraEntry;
import camera2.CaptureCallbackWrapper;
import camera2.CaptureSessionOwner;
import inapp.DataCollectionSource;
import camera2.WhiteBalanceModes;

import cameracompat.AvailabilityCallbackWrapper;
import cameracompat.CameraAccessWrapperException;
import cameracompat.CameraManagerAccess;
import cameracompat.CameraManagerParams;
import cameracompat.CameraSessionConfig;

import camerastate.CameraInitException;
import camerastate.CameraStateValue;

import collections.IntPair;
import collections.IntSparseArray;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Consumer;

import futures.FutureListener;

import loaderbase.DataLoader;

import logging.CameraLog;

import measurement.ConfigStore;
import measurement.MeasurementLog;
import s6.e1_2;
import s6.g0_2;
import s6.h;
import s6.r1_2;
import s6.v2_2;
import measurement.RetryTask;
import measurement.TriggerCallback;
import measurement.TriggerUri;

import notify.RequestCallback;

import registry.Registration;

import render.RenderTarget;

import settings.SharedCameraSettings;

import shapes.ShapeBounds;

import singles.SuccessCallbackHolder;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;

import androidx.lifecycle.ViewModelProvider;

public class TaggedDelegate implements EventNamesRegistrar, RequestCallback, CompletableObserver, MaybeObserver,
        CameraCaptureResult, FutureListener, zzo, TriggerCallback, SingleObserver {
    /**
     * Only onComplete, onSubscribe, onError, onSuccess, onFailure(Throwable), toString and the
     * int-only constructor read this value; every other method ignores it and relies on the field
     * types its constructor stored.
     */
    public final int kind;
    /**
     * Both fields are reinterpreted per kind: each method casts them to the type its matching
     * constructor stored, so a mismatch shows up as a ClassCastException at the call, not at
     * construction.
     */
    public Object target;
    public Object payload;

    /**
     * Takes payload before target, the opposite order to the four-argument constructor.
     */
    public TaggedDelegate(int kind, Object payload, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Leaves target and payload null; the boolean is never read and only selects this overload
     * instead of TaggedDelegate(int).
     */
    public TaggedDelegate(int kind, boolean sentinel) {
        this.kind = kind;
    }
    /**
     * Stores the same fields as the three-argument constructor but with target first; the trailing
     * boolean is never read and only tells the two signatures apart, and quote builds its kind 16
     * instance through it.
     */
    public TaggedDelegate(int kind, Object target, Object payload, boolean sentinel) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * The first argument is discarded; only the last three are stored.
     */
    public TaggedDelegate(Object ignored, Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Target stays null, so only methods that read payload alone can be used on such an instance.
     */
    public TaggedDelegate(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
    /**
     * Prepares containers for the given kind: kind 6 gets the key list and key-to-list map used by
     * getListFor and findSubscribers, kind 29 gets the ShapeBounds that obtainResult fills, and
     * any other kind gets an AtomicReference and an IntPair of zeros.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new ArrayList<>();
                this.payload = new HashMap();
                break;
            case 29:
                this.target = new ShapeBounds(0);
                // With payload null, obtainResult on an instance built here returns null.
                this.payload = null;
                break;
            default:
                this.target = new AtomicReference();
                this.payload = new IntPair(0, 0);
                break;
        }
    }
    /**
     * Builds a kind 0 instance whose target is the lifecycle owner printed by toString and whose
     * payload is the LoaderViewModel read by dumpLoaders.
     */
    public TaggedDelegate(androidx.lifecycle.LifecycleOwner parent, ViewModelStore store) {
        this.kind = 0;
        this.target = parent;
        ViewModelProvider provider = new ViewModelProvider(store, LoaderViewModel.FACTORY);
        String canonicalName = LoaderViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key form as ViewModelProvider.get(Class), so repeated construction against
        // the same store returns the same LoaderViewModel rather than a new one.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        LoaderViewModel viewModel = (LoaderViewModel) provider.get(key, LoaderViewModel.class);
        this.payload = viewModel;
    }
    /**
     * Builds a kind 14 instance holding the state source and a LiveData seeded with an initial
     * CameraStateValue.
     */
    public TaggedDelegate(CameraStateSource result) {
        this.kind = 14;
        this.target = result;
        MutableLiveData liveData = new MutableLiveData();
        this.payload = liveData;
        CameraStateValue frameInfo = new CameraStateValue(5, null);
        // postValue sets the value later on the main thread, so a getValue right after
        // construction can still return null.
        liveData.postValue(frameInfo);
    }
    /**
     * Builds the kind 24 instance used by openCamera2, the availability-callback methods and
     * getCameraCharacteristics2; the system service is looked up under the Context.CAMERA_SERVICE
     * name.
     */
    public TaggedDelegate(Context context, CameraManagerParams config) {
        this.kind = 24;
        CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        this.target = cameraManager;
        this.payload = config;
    }

    /**
     * Builds a kind 13 instance mapping camera id to CameraEntry; every entry shares the single
     * SharedCameraSettings stored in payload, and an empty set yields an empty map.
     */
    public TaggedDelegate(Context context, Object camera2Info, LinkedHashSet list) throws CameraInitException {
        this.kind = 13;
        SharedCameraSettings source = new SharedCameraSettings(21);

        this.target = new HashMap();
        this.payload = source;
        // Reuse the given manager access when present, otherwise create one on the main thread handler
        CameraManagerAccess cameraInfo = camera2Info instanceof CameraManagerAccess
                ? (CameraManagerAccess) camera2Info
                : CameraManagerAccess.from(context, CameraThreads.mainThreadHandler());
        // Entries are created in the set's insertion order; since a set holds no duplicate ids, no
        // entry is overwritten.
        for (String id : (LinkedHashSet<String>) list) {
            ((HashMap) this.target).put(id, new CameraEntry(context, id, cameraInfo, (SharedCameraSettings) this.payload));
        }
    }

    /**
     * Builds a kind 12 instance that keeps only the session owner; target is left null.
     */
    public TaggedDelegate(CaptureSessionOwner provider) {
        this.kind = 12;
        this.payload = provider;
        this.target = null;
    }

    /**
     * Builds the kind 23 instance used by setRepeatingRequest2 and captureBurst2; getClass forces
     * a NullPointerException for a null session before anything is stored.
     */
    public TaggedDelegate(CameraCaptureSession captureSession, CameraSessionConfig config) {
        this.kind = 23;
        captureSession.getClass();
        this.target = captureSession;
        this.payload = config;
    }

    /**
     * Builds a kind 29 instance whose payload is the sink that obtainResult and getResult return.
     */
    public TaggedDelegate(RenderTarget sink) {
        this.kind = 29;
        this.target = new ShapeBounds(0);
        this.payload = sink;
    }

    /**
     * Resolves the setting in three stages: a stored auto_init preference wins outright, otherwise
     * the manifest meta-data flag is used, and when neither exists the AtomicBoolean in payload
     * decides.
     */
    public boolean isAutoInitEnabled() {
        // first check the stored preference
        DataCollectionSource bindingContext = (DataCollectionSource) this.target;
        FirebaseApp firebaseApp = bindingContext.app;
        Context context = (Application) firebaseApp.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.inappmessaging", 0);
        // A stored auto_init value takes precedence over the manifest and the in-memory flag.
        if (prefs.contains("auto_init")) {
            FirebaseApp reflector = bindingContext.app;
            Context js = (Application) reflector.getApplicationContext();
            SharedPreferences appPrefs = js.getSharedPreferences("com.google.firebase.inappmessaging", 0);
            if (appPrefs.contains("auto_init")) {
                return appPrefs.getBoolean("auto_init", true);
            } else {
                return true;
            }
        } else {
            // no preference -> check the manifest metadata flag
            FirebaseApp service = bindingContext.app;
            Context ctx = (Application) service.getApplicationContext();
            // Every break out of this labelled block means the manifest gives no answer: a missing
            // PackageManager, ApplicationInfo, metaData bundle or key, or a NameNotFoundException,
            // all fall through to the payload flag below.
            metadataCheck:
            {
                try {
                    PackageManager cache = ctx.getPackageManager();
                    if (cache == null) {
                        break metadataCheck;
                    }
                    // 128 is PackageManager.GET_META_DATA; without it ApplicationInfo.metaData is
                    // not filled in.
                    ApplicationInfo ai = cache.getApplicationInfo(ctx.getPackageName(), 128);
                    if (ai == null) {
                        break metadataCheck;
                    }
                    BaseBundle metaData = ai.metaData;
                    if (metaData == null) {
                        break metadataCheck;
                    }
                    if (!metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                        break metadataCheck;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    break metadataCheck;
                }
                FirebaseApp registry = bindingContext.app;
                Context finalCtx = (Application) registry.getApplicationContext();
                try {
                    PackageManager pm = finalCtx.getPackageManager();
                    if (pm != null) {
                        ApplicationInfo appInfo = pm.getApplicationInfo(finalCtx.getPackageName(), 128);
                        if (appInfo != null && appInfo.metaData != null
                                && appInfo.metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                            // The manifest value is returned only when the second lookup finds the
                            // key again; otherwise the method answers true.
                            return appInfo.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
                        }
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                return true;
            }
            // Final fallback when neither preferences nor manifest carry the setting.
            AtomicBoolean flag = (AtomicBoolean) this.payload;
            return flag.get();
        }
    }

    /**
     * Opens the camera through the stored CameraManager, wrapping the callback with the executor
     * so the wrapper receives device events on config.handler's thread.
     */
    public void openCamera2(String cameraId, Executor executor, CameraDevice.StateCallback callback)
            throws CameraAccessWrapperException {
        // getClass serves as a null check, so a null executor or callback fails here before the
        // camera is touched.
        executor.getClass();
        callback.getClass();
        CameraDeviceStateHandler wrapper = new CameraDeviceStateHandler(executor, callback);
        CameraManagerParams config = (CameraManagerParams) this.payload;
        try {
            CameraManager manager = (CameraManager) this.target;
            manager.openCamera(cameraId, wrapper, config.handler);
        } catch (CameraAccessException e) {
            // The checked CameraAccessException is rethrown as the wrapper type callers declare.
            throw new CameraAccessWrapperException(e);
        }
    }

    /**
     * Keeps one wrapper per callback in config.availabilityCallbacks so the same wrapper can later
     * be found and removed by unregisterAvailabilityCallback2.
     */
    public void registerAvailabilityCallback2(Executor executor,
                                              CameraManager.AvailabilityCallback callback) {
        CameraManagerParams config = (CameraManagerParams) this.payload;
        AvailabilityCallbackWrapper wrapper;
        // The map is locked so concurrent register and unregister calls for one callback see a
        // single wrapper; registering the same callback again reuses the first wrapper and keeps
        // the executor given the first time.
        synchronized (config.availabilityCallbacks) {
            wrapper = (AvailabilityCallbackWrapper) config.availabilityCallbacks.get(callback);
            if (wrapper == null) {
                wrapper = new AvailabilityCallbackWrapper(executor, callback);
                config.availabilityCallbacks.put(callback, wrapper);
            }
        }
        CameraManager manager = (CameraManager) this.target;
        manager.registerAvailabilityCallback(wrapper, config.handler);
    }

    /**
     * CardView keeps its shadow bounds and its super.setPadding private, so the padding is re-applied
     * through setContentPadding, which adds CardView's own shadow padding to the content padding.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView card = (CardView) this.payload;
        Rect extra = new Rect(card.getContentPaddingLeft(), card.getContentPaddingTop(), card.getContentPaddingRight(), card.getContentPaddingBottom());
        card.setContentPadding(extra.left, extra.top, extra.right, extra.bottom);
    }

    /**
     * Returns the sequence id from the session; any Throwable, checked CameraAccessException
     * included, leaves unchanged through rethrow even though the signature declares none.
     */
    public int setRepeatingRequest2(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) {
        try {
            CaptureCallbackWrapper wrapper = new CaptureCallbackWrapper(executor, captureCallback);
            CameraSessionConfig config = (CameraSessionConfig) this.payload;
            CameraCaptureSession session = (CameraCaptureSession) this.target;
            return session.setRepeatingRequest(captureRequest, wrapper, config.handler);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Removes the wrapper for this callback, disables it and then unregisters it from the
     * CameraManager.
     */
    public void unregisterAvailabilityCallback2(CameraManager.AvailabilityCallback callback) {
        AvailabilityCallbackWrapper wrapper;
        if (callback != null) {
            CameraManagerParams config = (CameraManagerParams) this.payload;
            synchronized (config.availabilityCallbacks) {
                wrapper = (AvailabilityCallbackWrapper) config.availabilityCallbacks.remove(callback);
            }
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            // The flag is written under wrapper.lock so code reading it under that lock sees the
            // update.
            synchronized (wrapper.lock) {
                wrapper.disabled = true;
            }
        }
        CameraManager manager = (CameraManager) this.target;
        // When callback was null or never registered, wrapper is null here and that null is passed
        // on to CameraManager as is.
        manager.unregisterAvailabilityCallback(wrapper);
    }

    /**
     * Records the target URI's source and timestamp in the stored table and then persists the
     * whole table as two parallel arrays in a Bundle.
     */
    public void flushUriSources() {
        r1_2 serviceOwner = (r1_2) ((v2_2) this.payload).b;
        e1_2 telemetry = serviceOwner.T;
        r1_2.d(telemetry);
        SparseArray bundle = telemetry.getUriSources();
        TriggerUri makerSimple = (TriggerUri) this.target;
        // A source already present gets its timestamp overwritten; SparseArray keeps keys
        // ascending, so with {2:100} and source 1 at time 50 the arrays become uriSources [1,2]
        // and uriTimestamps [50,100].
        bundle.put(makerSimple.source, makerSimple.timestamp);
        e1_2 serialiser = serviceOwner.T;
        r1_2.d(serialiser);
        int[] uriSources = new int[bundle.size()];
        long[] uriTimestamps = new long[bundle.size()];
        for (int i = 0; i < bundle.size(); i++) {
            uriSources[i] = bundle.keyAt(i);
            uriTimestamps[i] = ((Long) bundle.valueAt(i)).longValue();
        }
        Bundle dispatch = new Bundle();
        dispatch.putIntArray("uriSources", uriSources);
        dispatch.putLongArray("uriTimestamps", uriTimestamps);
        // The new Bundle replaces whatever was stored before, so it always reflects the full
        // current table.
        serialiser.uriSourceStore.set(dispatch);
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 4:
                ((CompletableObserver) this.target).onComplete();
                return;
            case 9:
                ((MaybeObserver) this.target).onComplete();
                return;
            default:
                ((MaybeObserver) this.target).onComplete();
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 4:
                ((SequentialDisposable) this.payload).replace(d);
                return;
            case 9:
                DisposableHelper.setOnce((AtomicReference) this.payload, d);
                break;
            case 10:
                DisposableHelper.setOnce((AtomicReference) this.payload, d);
                return;
            default:
                ((SingleObserver) this.target).onSubscribe(d);
                return;
        }
    }

    @Override
    public ResultTag getTag() {
        // Target holds the tag for CaptureResult-backed instances.
        return (ResultTag) this.target;
    }

    @Override
    public void populateExif(ExifDataBuilder cameraResultBuilder) {
        CaptureResult captureResult = (CaptureResult) this.payload;
        CameraCaptureResult.super.populateExif(cameraResultBuilder);
        // The attributes list is read once, after the default population, and handed to every
        // setAttribute call below.
        ArrayList previous = cameraResultBuilder.attributes;
        // Reading JPEG_ORIENTATION can throw BufferUnderflowException; it is logged and
        // orientation stays unset while the remaining keys are still processed.
        try {
            Integer j = captureResult.get(CaptureResult.JPEG_ORIENTATION);
            if (j != null) {
                cameraResultBuilder.setOrientation(j);
            }
        } catch (BufferUnderflowException ignored) {
            CameraLog.log(5, "C2CameraCaptureResult");
        }
        Long t = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        if (t != null) {
            // Converts nanoseconds to seconds: 10,000,000 ns divided by 1,000,000,000 gives 0.01,
            // written as "0.01".
            double exposureSeconds = (double) t / (double) TimeUnit.SECONDS.toNanos(1L);
            cameraResultBuilder.setAttribute("ExposureTime", String.valueOf(exposureSeconds), previous);
        }
        Float aperture = captureResult.get(CaptureResult.LENS_APERTURE);
        if (aperture != null) {
            cameraResultBuilder.setAttribute("FNumber", String.valueOf(aperture.floatValue()), previous);
        }
        Integer iso = captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
        if (iso != null) {
            Integer boost = captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST);
            int isoResult = iso.intValue();
            if (boost != null) {
                // The boost is a percentage: ISO 400 with boost 200 becomes 400 × 2.0 = 800, boost
                // 100 leaves it at 400, and the int cast truncates any fraction.
                float percent = (float) boost.intValue() / 100.0f;
                isoResult = (int) (isoResult * percent);
            }
            cameraResultBuilder.setAttribute("SensitivityType", String.valueOf(3), previous);
            // Capped at 65535, the largest unsigned 16-bit value, so 70000 is written as 65535.
            int limited = isoResult < 65535 ? isoResult : 65535;
            cameraResultBuilder.setAttribute("PhotographicSensitivity", String.valueOf(limited), previous);
        }
        Float focalLength = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH);
        if (focalLength != null) {
            // Written as a rational with denominator 1000: 4.5 mm becomes "4500/1000", and digits
            // beyond thousandths are truncated.
            long focalMilli = (long) (focalLength * 1000.0f);
            cameraResultBuilder.setAttribute("FocalLength", focalMilli + "/1000", previous);
        }
        Integer awbMode = captureResult.get(CaptureResult.CONTROL_AWB_MODE);
        if (awbMode != null) {
            // AWB mode 0 (CONTROL_AWB_MODE_OFF) passes 2 to ordinalOf and any other mode passes 1;
            // an ordinal of 0 writes "0", 1 writes "1" and anything else writes null.
            int mapped = WhiteBalanceModes.ordinalOf(awbMode.intValue() == 0 ? 2 : 1);
            String whiteBalance = mapped != 0 ? (mapped != 1 ? null : String.valueOf(1)) : String.valueOf(0);
            cameraResultBuilder.setAttribute("WhiteBalance", whiteBalance, previous);
        }
    }

    @Override
    public void registerEventNames(Set set) {
        ListenerRegistry eventBroker = (ListenerRegistry) this.payload;
        ConcurrentHashMap listeners = eventBroker.listeners;
        String name = (String) this.target;
        boolean hasEmpty = name.isEmpty();
        if (!hasEmpty && listeners.containsKey(name) && listeners.get(name) != null
                && name.equals("fiam") && set != null) {
            boolean hasItems = !set.isEmpty();
            if (hasItems) {
                EventNamesListener analytics = (EventNamesListener) listeners.get(name);
                analytics.registerEventNames(set);
            }
        }
    }

    @Override
    public long getTimestamp() {
        CaptureResult result = (CaptureResult) this.payload;
        Long t = result.get(CaptureResult.SENSOR_TIMESTAMP);
        if (t == null) {
            return -1L;
        }
        return t.longValue();
    }

    @Override
    public void onFailure(Exception e) {
        SubmitCompleteListener listener = (SubmitCompleteListener) this.payload;
        VerificationActivity activity = ((RegistrationFlow) listener.target).host.activity;
        String message = "Retrying to submit verification: " + e.getMessage();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        RetrySubmitTask runnable = new RetrySubmitTask((View) this.target, this);
        mainHandler.postDelayed(runnable, 2000L);
    }

    @Override
    public AeState getAeState() {
        CaptureResult captureResult = (CaptureResult) this.payload;
        Integer ordinal = captureResult.get(CaptureResult.CONTROL_AE_STATE);
        AeState none = AeState.UNKNOWN;
        if (ordinal == null) {
            return none;
        }
        int key = ordinal.intValue();
        switch (key) {
            case 0:
                return AeState.INACTIVE;
            case 1:
            case 5:
                return AeState.SEARCHING;
            case 2:
                return AeState.CONVERGED;
            case 3:
                return AeState.LOCKED;
            case 4:
                return AeState.FLASH_REQUIRED;
            default:
                CameraLog.logUnexpected("C2CameraCaptureResult");
                return none;
        }
    }

    @Override
    public AwbState getAwbState() {
        CaptureResult captureResult = (CaptureResult) this.payload;
        Integer ordinal = captureResult.get(CaptureResult.CONTROL_AWB_STATE);
        AwbState unknown = AwbState.UNKNOWN;
        if (ordinal == null) {
            return unknown;
        }
        int key = ordinal.intValue();
        switch (key) {
            case 0:
                return AwbState.INACTIVE;
            case 1:
                return AwbState.METERING;
            case 2:
                return AwbState.CONVERGED;
            case 3:
                return AwbState.LOCKED;
            default:
                CameraLog.logUnexpected("C2CameraCaptureResult");
                return unknown;
        }
    }

    @Override
    public void onFailure(Throwable e) {
        switch (this.kind) {
            case 15:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", e);
            default:
                break;
        }
        TriggerUri uri = (TriggerUri) this.target;
        v2_2 recorder = (v2_2) this.payload;
        recorder.g0();
        // Cleared before classification, so it is false on every path out of this method.
        recorder.registrationInProgress = false;
        r1_2 service = (r1_2) recorder.b;
        h registry = service.S;
        MeasurementLog telemetry = service.U;
        // When this check is false retryStep stays 2, so every failure takes the backoff path.
        boolean allowBackoff = registry.t0(null, g0_2.classifyTriggerErrors);
        // 1 = retriable, 2 = retry with backoff, 3 = drop the URI
        int retryStep = 2;
        if (allowBackoff) {
            String message = e.getMessage();
            recorder.backgroundRestricted = false;
            // A null message also leaves retryStep at 2.
            if (message != null) {
                // IllegalStateException, a "garbage collected" message or a
                // ServiceUnavailableException count as retriable (step 1), with a "Background"
                // message additionally flagging background restriction; a SecurityException whose
                // message doesn't end in READ_DEVICE_CONFIG is dropped (step 3).
                if (!(e instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !e.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (e instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        retryStep = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        recorder.backgroundRestricted = true;
                    }
                    retryStep = 1;
                }
            }
        }

        // mode 0 is retriable, 1 is backoff and 2 is drop.
        int mode = retryStep - 1;
        if (mode != 0) {
            if (mode != 1) {
                r1_2.f(telemetry);
                telemetry.errorPlain.writeTwo(
                        "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                        MeasurementLog.safeArg(service.getIdentity().getAppId()),
                        e);
                // Drop path: the dropped URI's source and timestamp are persisted, the delay is
                // reset to 1 and the remaining pending URIs are processed.
                flushUriSources();
                recorder.retryDelaySeconds = 1;
                recorder.processPendingUris();
                return;
            }
            // The URI is queued again before the limit check, so it is kept even when no retry
            // gets scheduled.
            recorder.pendingUris().add(uri);
            Integer limit = (Integer) g0_2.maxTriggerRetryDelay.a(null);
            // Once the delay has grown past the configured limit it is reset to 1 and nothing is
            // scheduled; the URI waits in the pending list.
            if (recorder.retryDelaySeconds > limit.intValue()) {
                recorder.retryDelaySeconds = 1;
                r1_2.f(telemetry);
                telemetry.warnPlain.writeTwo(
                        "registerTriggerAsync failed. May try later. App ID, throwable",
                        MeasurementLog.safeArg(service.getIdentity().getAppId()),
                        MeasurementLog.safeArg(e.toString()));
                return;
            }
            r1_2.f(telemetry);
            telemetry.warnPlain.writeThree(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    MeasurementLog.safeArg(service.getIdentity().getAppId()),
                    MeasurementLog.safeArg(String.valueOf(recorder.retryDelaySeconds)),
                    MeasurementLog.safeArg(e.toString()));
            // Delay doubles after each scheduled retry: 1 schedules 1000 ms and becomes 2, then
            // 2000 ms and 4, then 4000 ms and 8, until it exceeds the limit.
            int current = recorder.retryDelaySeconds;
            if (recorder.retryTask == null) {
                // The retry task is created once and reused for later failures.
                recorder.retryTask = new RetryTask(recorder, service, 1);
            }
            RetryTask action = recorder.retryTask;
            long delayMs = current * 1000L;
            action.schedule(delayMs);
            int updated = recorder.retryDelaySeconds;
            recorder.retryDelaySeconds = updated + updated;
            return;
        }

        // Retriable path: no timer is set; the URI waits in the pending list and the backoff
        // restarts at 1 second.
        r1_2.f(telemetry);
        telemetry.warnPlain.writeTwo(
                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                MeasurementLog.safeArg(service.getIdentity().getAppId()),
                MeasurementLog.safeArg(e.toString()));
        recorder.retryDelaySeconds = 1;
        recorder.pendingUris().add(uri);
    }

    /**
     * Cancels the pending timeout: sets its cancelled flag first, then cancels the scheduled
     * future with interruption allowed.
     */
    public void cancel2() {
        TimeoutHandle timeout = (TimeoutHandle) this.target;
        if (timeout != null) {
            ((AtomicBoolean) timeout.cancelled).set(true);
            ((ScheduledFuture) timeout.future).cancel(true);
        }
        // Clearing target makes any later call a no-op, since the null check skips the
        // cancellation.
        this.target = null;
    }

    @Override
    public void onSuccess() {
        SubmitCompleteListener listener = (SubmitCompleteListener) this.payload;
        RegistrationFlow step = (RegistrationFlow) listener.target;
        int stepCount = step.host.activity.stepView.getStepCount();
        if (3 < stepCount) {
            RegistrationFlow owner = (RegistrationFlow) listener.target;
            VerificationActivity activityRef = owner.host.activity;
            // currentStep is set before showStep reads it back on the lines below.
            activityRef.currentStep = 3;
            activityRef.stepView.goToStep(3, true);
            VerificationActivity location = ((RegistrationFlow) listener.target).host.activity;
            location.showStep(location.currentStep);
        } else {
            VerificationActivity failHost = ((RegistrationFlow) listener.target).host.activity;
            Toast.makeText(failHost, "Invalid step!", Toast.LENGTH_SHORT).show();
        }
        // This toast follows both branches, so the invalid-step case shows two toasts.
        VerificationActivity finalHost = ((RegistrationFlow) listener.target).host.activity;
        String message = "Your identity is under review.";
        Toast.makeText(finalHost, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public int getFlashState() {
        CaptureResult captureResult = (CaptureResult) this.payload;
        Integer ordinal = captureResult.get(CaptureResult.FLASH_STATE);
        if (ordinal == null) {
            return 1;
        }
        int key = ordinal.intValue();
        switch (key) {
            case 0:
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
            case 4:
                return 4;
            default:
                CameraLog.logUnexpected("C2CameraCaptureResult");
                return 1;
        }
    }

    @Override
    public CaptureResult getCaptureResult() {
        // Payload holds the CaptureResult for CaptureResult-backed instances.
        return (CaptureResult) this.payload;
    }

    /**
     * Submits the list as one burst and returns the session's sequence id; errors propagate
     * unchanged through rethrow, as in setRepeatingRequest2.
     */
    public int captureBurst2(ArrayList list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) {
        try {
            CaptureCallbackWrapper wrapper = new CaptureCallbackWrapper(executor, captureCallback);
            CameraSessionConfig config = (CameraSessionConfig) this.payload;
            CameraCaptureSession session = (CameraCaptureSession) this.target;
            return session.captureBurst(list, wrapper, config.handler);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            switch (this.kind) {
                case 4: {
                    // The error e is ignored here: the upstream slot is set to DISPOSED and the
                    // CompletableObserver receives onComplete.
                    CompletableObserver listener = (CompletableObserver) this.target;
                    SequentialDisposable emitter = (SequentialDisposable) this.payload;
                    try {
                        Disposable event = DisposableHelper.DISPOSED;
                        emitter.replace(event);
                        listener.onComplete();
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable wrapped) {
                        Exceptions.throwIfFatal(wrapped);
                        io.reactivex.plugins.RxJavaPlugins.onError(wrapped);
                        NullPointerException fallback = new NullPointerException(
                                "Actually not, but can't pass out an exception otherwise...");
                        fallback.initCause(wrapped);
                        throw fallback;
                    }
                } break;
                case 9:
                    ((MaybeObserver) this.target).onError(e);
                    break;
                case 10:
                    ((MaybeObserver) this.target).onError(e);
                    break;
                default:
                    ((SingleObserver) this.target).onError(e);
                    break;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 9:
                ((MaybeObserver) this.target).onSuccess(o);
                return;
            case 10:
                ((MaybeObserver) this.target).onSuccess(o);
                return;
            case 15:
                // The Void value is ignored; the Surface is released before the SurfaceTexture
                // behind it.
                Void v = (Void) o;
                ((Surface) this.target).release();
                ((SurfaceTexture) this.payload).release();
                return;
            default:
                SingleObserver child = (SingleObserver) this.target;
                try {
                    // The consumer runs first: if it throws, fatal errors propagate from
                    // throwIfFatal and non-fatal ones go to child.onError, in which case child
                    // never receives onSuccess.
                    SuccessCallbackHolder convertible = (SuccessCallbackHolder) this.payload;
                    Consumer function = (Consumer) convertible.onSuccessAction;
                    function.accept(o);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    child.onError(e);
                    return;
                }
                child.onSuccess(o);
                return;
        }
    }

    @Override
    public AfState getAfState() {
        CaptureResult captureResult = (CaptureResult) this.payload;
        Integer ordinal = captureResult.get(CaptureResult.CONTROL_AF_STATE);
        AfState none = AfState.UNKNOWN;
        if (ordinal == null) {
            return none;
        }
        int key = ordinal.intValue();
        switch (key) {
            case 0:
                return AfState.INACTIVE;
            case 1:
            case 3:
                return AfState.SCANNING;
            case 2:
                return AfState.PASSIVE_FOCUSED;
            case 4:
                return AfState.LOCKED_FOCUSED;
            case 5:
                return AfState.LOCKED_NOT_FOCUSED;
            case 6:
                return AfState.PASSIVE_NOT_FOCUSED;
            default:
                CameraLog.logUnexpected("C2CameraCaptureResult");
                return none;
        }
    }

    /**
     * Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only a back-key release is handled;
     * it returns TRUE after invoking the listener with the target view, FALSE when no listener is
     * set, and null for every other event, a null event included.
     */
    public Boolean handleBackKey(KeyEvent event) {
        if (event != null && event.getKeyCode() == 4 && event.getAction() == 1) {
            View.OnClickListener listener = (View.OnClickListener) this.payload;
            if (listener != null) {
                listener.onClick((ViewGroup) this.target);
                Boolean fallback = Boolean.TRUE;
                return fallback;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Writes an indented dump of every loader held by the LoaderViewModel in payload, one block
     * per record in index order.
     */
    public void dumpLoaders(String prefix, PrintWriter writer) {
        LoaderViewModel coordinator = (LoaderViewModel) this.payload;

        // With no loaders nothing is printed, not even the "Loaders:" header.
        if (coordinator.loaders.size <= 0) {
            return;
        }

        writer.print(prefix);
        writer.println("Loaders:");
        // Indentation levels are prefix, inner (prefix plus four spaces) and nested or inset
        // (inner plus two more).
        String inner = prefix + "    ";

        for (int index = 0; index < coordinator.loaders.size; index++) {
            LoaderRecord loader = (LoaderRecord) coordinator.loaders.values[index];
            writer.print(prefix);
            writer.print("  #");
            writer.print(coordinator.loaders.keys[index]);
            writer.print(": ");
            writer.println(loader.toString());

            writer.print(inner);
            writer.print("mId=");
            // mId is always printed as 0 and mArgs as null; neither is read from the record.
            writer.print(0);
            writer.print(" mArgs=");
            writer.println((Object) null);

            writer.print(inner);
            writer.print("mLoader=");
            writer.println(loader.loader);

            DataLoader wrapper = loader.loader;
            String nested = inner + "  ";
            // This getClass call and the later ones act as null checks: a null loader, task or
            // callbacks object throws NullPointerException at that point.
            wrapper.getClass();

            writer.print(nested);
            writer.print("mId=");
            writer.print(0);
            writer.print(" mListener=");
            writer.println(wrapper.listener);

            if (wrapper.started || wrapper.contentChanged) {
                writer.print(nested);
                writer.print("mStarted=");
                writer.print(wrapper.started);
                writer.print(" mContentChanged=");
                writer.print(wrapper.contentChanged);
                writer.print(" mProcessingChange=");
                writer.println(false);
            }

            if (wrapper.abandoned || wrapper.reset) {
                writer.print(nested);
                writer.print("mAbandoned=");
                writer.print(wrapper.abandoned);
                writer.print(" mReset=");
                writer.println(wrapper.reset);
            }

            if (wrapper.task != null) {
                writer.print(nested);
                writer.print("mTask=");
                writer.print(wrapper.task);
                writer.print(" waiting=");
                wrapper.task.getClass();
                writer.println(false);
            }

            if (wrapper.cancellingTask != null) {
                writer.print(nested);
                writer.print("mCancellingTask=");
                writer.print(wrapper.cancellingTask);
                writer.print(" waiting=");
                wrapper.cancellingTask.getClass();
                writer.println(false);
            }

            if (loader.callbacks != null) {
                writer.print(inner);
                writer.print("mCallbacks=");
                writer.println(loader.callbacks);
                LoaderObserver handler = loader.callbacks;
                String inset = inner + "  ";
                handler.getClass();

                writer.print(inset);
                writer.print("mDeliveredData=");
                writer.println(handler.deliveredData);
            }

            writer.print(inner);
            writer.print("mData=");
            DataLoader wrapperInfo = loader.loader;
            Object latest = loader.getData();
            wrapperInfo.getClass();

            // Data is summarised as the simple class name plus the hex identity hash of its class,
            // not of the instance, for example "String{…}"; null prints as "null".
            StringBuilder sb = new StringBuilder(64);
            if (latest == null) {
                sb.append("null");
            } else {
                Class<?> dataType = latest.getClass();
                sb.append(dataType.getSimpleName());
                sb.append("{");
                sb.append(Integer.toHexString(System.identityHashCode(dataType)));
                sb.append("}");
            }
            writer.println(sb.toString());

            writer.print(inner);
            writer.print("mStarted=");
            // Printed as true exactly when activeCount is positive.
            writer.println(loader.activeCount > 0);
        }
    }

    /**
     * Maps CONTROL_AF_MODE to an int code: OFF and EDOF give 2, AUTO and MACRO give 3, the two
     * CONTINUOUS modes give 4, while a missing or unlisted value gives 1, with only the unlisted
     * case logged.
     */
    public int getAutoFocusMode() {
        CaptureResult captureResult = (CaptureResult) this.payload;
        Integer level = captureResult.get(CaptureResult.CONTROL_AF_MODE);
        if (level == null) {
            return 1;
        }
        int mode = level;
        switch (mode) {
            case 0:
                return 2;
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
                return 4;
            case 5:
                return 2;
            default:
                CameraLog.logUnexpected("C2CameraCaptureResult");
                return 1;
        }
    }

    /**
     * Reads characteristics from the stored CameraManager and wraps the checked
     * CameraAccessException.
     */
    public CameraCharacteristics getCameraCharacteristics2(String id) throws CameraAccessWrapperException {
        try {
            CameraManager manager = (CameraManager) this.target;
            return manager.getCameraCharacteristics(id);
        } catch (CameraAccessException e) {
            throw new CameraAccessWrapperException(e);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                StringBuilder sb = new StringBuilder(128);
                // Format is "LoaderManager{<hex> in <Owner>{<hex>}}", where the second hash is of
                // the owner's class.
                sb.append("LoaderManager{").append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
                Class<?> ownerType = ((androidx.lifecycle.LifecycleOwner) target).getClass();
                sb.append(ownerType.getSimpleName())
                        .append("{")
                        .append(Integer.toHexString(System.identityHashCode(ownerType)))
                        .append("}}");
                return sb.toString();
            }
            case 8:
                return "Bounds{lower=" + (Insets) target + " upper=" + (Insets) payload + "}";
            default:
                return super.toString();
        }
    }

    public Set emptySet() throws CameraAccessWrapperException {
        // Returns the immutable shared empty set; the declared exception never arises from this
        // body.
        return Collections.emptySet();
    }

    /**
     * Synchronised on this, the same monitor findSubscribers uses; the key is recorded once in
     * target, in first-request order, and its list is created lazily.
     */
    public synchronized List getListFor(String key) {
        if (!((ArrayList) this.target).contains(key)) {
            ((ArrayList) this.target).add(key);
        }
        List list = (List) ((HashMap) this.payload).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.payload).put(key, list);
        }
        // The list stored in the map is returned itself, so whatever the caller adds to it is what
        // findSubscribers later scans.
        return list;
    }

    /**
     * Walks the keys in first-request order and collects the subscriber class of every
     * registration whose event class is the same as or a supertype of eventClass, and whose
     * subscriber class is the same as or a subtype of subscriberClass.
     */
    public synchronized ArrayList findSubscribers(Class eventClass, Class subscriberClass) {
        ArrayList result = new ArrayList();
        Iterator keys = ((ArrayList) this.target).iterator();
        while (keys.hasNext()) {
            Object key = keys.next();
            List list = (List) ((HashMap) this.payload).get((String) key);
            if (list != null) {
                Iterator registrations = list.iterator();
                while (registrations.hasNext()) {
                    Registration registration = (Registration) registrations.next();
                    Class expectedEvent = registration.eventClass;
                    if (expectedEvent.isAssignableFrom(eventClass)) {
                        Class expectedSubscriber = registration.subscriberClass;
                        // Each class is added once, in first-found order: registrations (Object,
                        // Foo) under "a" and (String, Foo) under "b" give findSubscribers(String,
                        // Object) the single result [Foo].
                        if (subscriberClass.isAssignableFrom(expectedSubscriber) && !result.contains(registration.subscriberClass)) {
                            result.add(registration.subscriberClass);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * The argument is ignored; the result is always the RenderTarget stored in payload.
     */
    public Object getResult(ShapeBounds rectPositionHolder) {
        Object rectHolder = (RenderTarget) payload;
        Object cached = rectHolder;
        return cached;
    }

    /**
     * Writes the seven values into the ShapeBounds held in target, reusing the same holder on
     * every call so the previous values are overwritten, and then returns payload through
     * getResult.
     */
    public Object obtainResult(
            float width,
            float height,
            Object rectPositionHolder,
            Object boundsHolder,
            float x_min,
            float y_min,
            float x_max)
    {
        ShapeBounds holder = (ShapeBounds) this.target;
        holder.width = width;
        holder.height = height;
        holder.rectPosition = rectPositionHolder;
        holder.bounds = boundsHolder;
        holder.xMin = x_min;
        holder.yMin = y_min;
        holder.xMax = x_max;
        return getResult(holder);
    }

    /**
     * Forwards the event to the zzde object in target.
     */
    public void interceptEvent(String str, String str2, Bundle bundle, long j) {
        try {
            // keeps the RemoteException handler reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            ((zzde) this.target).zzf(str, str2, bundle, j);
        }
        catch (RemoteException remoteException) {
            // Only RemoteException is caught; when the service's reference is null the exception
            // is dropped without a log entry.
            final r1_2 t = ((AppMeasurementDynamiteService)this.payload).a;
            if (t != null) {
                MeasurementLog logger = t.U;
                r1_2.f(logger);
                logger.warnPlain.writeOne((Throwable)remoteException, "Event interceptor threw exception");
            }
        }
    }

    @Override
    public String zza(String str) {
        // Looks up the config map stored under the key in target, then str inside it; returns null
        // when either the map or the entry is missing.
        final ConfigStore configStore = (ConfigStore) this.payload;
        Map orDefault = (Map) configStore.appConfigs.getOrDefault((String) this.target, null);
        if (orDefault != null && orDefault.containsKey(str)) {
            return (String)orDefault.get(str);
        }
        return null;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown
     * without being declared; the method never returns, and the RuntimeException return type only
     * lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Encodes each string as a JSON string literal with its opening quote removed, then builds a
     * kind 16 instance pairing a copy of the inputs with okio Options made from the encoded forms,
     * in the same index order.
     */
    public static TaggedDelegate quote(final String... array) {
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            final ByteString[] array2 = new ByteString[array.length];
            final Buffer buffer = new Buffer();
            for (int i = 0; i < array.length; ++i) {
                final String s = array[i];
                final String[] replacements = JsonEscapes.replacements;
                // Byte 34 is the ASCII double quote that opens and closes each literal.
                buffer.writeByte(34);
                final int length = s.length();
                int j = 0;
                for (int k = 0; k < length; ++k) {
                    final char char1 = s.charAt(k);
                    String s2;
                    // ASCII characters are escaped only when the replacement table has a non-null
                    // entry; U+2028 and U+2029 are always escaped, and any other character is
                    // copied unchanged.
                    if (char1 < '\u0080') {
                        s2 = replacements[char1];
                        if (s2 == null) {
                            continue;
                        }
                    }
                    else if (char1 == '\u2028') {
                        s2 = "\\u2028";
                    }
                    else {
                        if (char1 != '\u2029') {
                            continue;
                        }
                        s2 = "\\u2029";
                    }
                    if (j < k) {
                        buffer.writeUtf8(s, j, k);
                    }
                    buffer.writeUtf8(s2);
                    j = k + 1;
                }
                if (j < length) {
                    buffer.writeUtf8(s, j, length);
                }
                buffer.writeByte(34);
                // Dropping the opening quote leaves the escaped text plus the closing quote, so ""
                // becomes just the closing quote byte; reading the whole size empties the buffer
                // for the next string.
                buffer.readByte();
                array2[i] = buffer.readByteString(buffer.size());
            }
            // The input array is cloned, so later changes to the caller's array do not reach
            // target.
            return new TaggedDelegate(16, array.clone(), Options.of(array2), false);
        }
        catch (IOException ex) {
            // Any IOException is rethrown as an AssertionError.
            throw new AssertionError(ex);
        }
    }
}
