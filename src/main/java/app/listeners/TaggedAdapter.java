/*
 * Packs many unrelated adapter roles into one class: the constructor stores a role number in kind
 * and the wrapped object in target, and each interface method casts target to the one type it
 * needs, so calling a method meant for another role throws ClassCastException. The largest part
 * turns plain Java values into Firestore ValueProto trees: parseUpdateMap, buildUpdateFromPairs
 * and parseSetData each set up a context and call encodeValue, which recurses through maps and
 * lists, collects field transforms in a shared Accumulator and needs target to hold the
 * DatabaseCoordinates. Other roles set preview camera defaults, merge document view changes into a
 * TreeMap, cache card transactions from an HTTP response, add a token fragment to a link and
 * serialize objects to JSON.
 */
package app.listeners;

import android.content.ClipData;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContentInfo;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import com.bumptech.glide.manager.q_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.draleno.olinkwallet.MainActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import accessibility.NodeProvider;
import analytics.AnalyticsBridge;
import camera.ZoomImpl;
import camera2support.CaptureSessionApi28;
import camera2support.CharacteristicsReader;
import camera2support.HandlerExecutorAdapter;
import cameraimpl.CaptureKind;
import cameraimpl.EditableConfig;
import cameraimpl.EditableOptionsBundle;
import cameraimpl.OptionKey;
import cameraimpl.OptionsBundle;
import cameraimpl.OutputOptions;
import cameraimpl.PreviewSettings;
import cameraimpl.SessionProvider;
import cameraimpl.UseCaseSettings;
import captureconfig.CaptureOptionsBuilder;
import checks.Checks;
import contentcompat.ContentCalls;
import contentinfo.ContentInfoBuilder;
import contentinfo.ContentPayload;
import com.google.firebase.FirebaseException;
import com.google.firebase.Timestamp;
import io.reactivex.disposables.Disposable;
import dynamicrange.DynamicRangeWrapper;
import dynamicrange.EmptyRangeHolder;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import encoding.BaseCodec;
import firestoreapi.BlobValue;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldPath;
import firestoreapi.FieldValueArrayUnion;
import firestoreapi.FieldValueDelete;
import com.google.firebase.firestore.FieldValue;
import firestoreapi.FieldValueServerTime;
import firestoreapi.GeoCoordinate;
import firestoreapi.VectorValue;
import firestoreproto.ArrayValueBuilder;
import firestoreproto.ArrayValueProto;
import firestoreproto.MapValueBuilder;
import firestoreproto.MapValueProto;
import firestoreproto.ValueProto;
import firestoreproto.ValueProtoBuilder;
import flowsource.ConfigProvider;
import functions.ArrayArgFunction;
import geo.GeoPoint;
import geo.GeoPointBuilder;
import rpc.Headers;
import inapp.AnalyticsListenerHost;
import jsonenc.DataEncoder;
import jsonenc.JsonEncoder;
import jsonenc.JsonSettings;
import logtasks.LogEventTask;
import mapping.ClassMapper;
import mapping.MapperSettings;
import mapping.RuntimeUtil;
import s6.n4_2;
import s6.v2_2;
import measurement.ListenerAdapter;
import s6.r1_2;
import measurement.MeasurementLog;
import model.DatabaseCoordinates;
import model.DocumentKey;
import model.FieldPathKey;
import model.ObjectValueBuilder;
import model.StoredDocument;
import model.VectorFields;
import mutation.ArrayUnionTransform;
import mutation.FieldMaskBuilder;
import mutation.FieldTransformEntry;
import mutation.ServerTimeTransform;
import parsing.Accumulator;
import quirks.DeviceQuirks;
import io.reactivex.functions.Function;
import rx.ResultListener;
import sessioncompat.CaptureSessionBase;
import io.reactivex.CompletableSource;
import targets.TargetOptions;
import app.support.TextBuilders;
import app.appcheck.TokenResult;
import tracing.TaskTracer;
import transport.OutboundStream;
import transport.StreamWriter;
import usecases.PreviewCase;
import view.ChangeType;
import view.ParsedUpdate;
import view.ViewChange;

/**
 * One instance serves only the role chosen when it was built, and the kind values used below are
 * 1, 3, 8, 10, 12, 15, 16, 27 and 28 plus the NodeProvider default; kind is only switched on in
 * the int constructor and in logEvent, so every other method depends on target already holding the
 * matching type.
 */
public class TaggedAdapter implements Callback, ResultListener, ContentInfoBuilder, ConfigProvider, ZoomImpl, Function, Continuation, SessionProvider, FlowableOnSubscribe, DataEncoder {
    // Selects which of the wrapped behaviours this instance serves.
    public int kind;
    // The wrapped object; its type depends on kind.
    public Object target;

    /**
     * Sets only the role and leaves target null, so any method that casts target fails until
     * target is assigned from outside.
     */
    public TaggedAdapter(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * General constructor for roles whose wrapped object is built elsewhere, such as the
     * DatabaseCoordinates used by encodeValue, the JsonSettings used by serialize or the Uri used
     * by then.
     */
    public TaggedAdapter(Object that,  int kind) {
        this.kind = kind;
        this.target = that;
    }

    /**
     * Only the listener is kept, under role 1; cancel, onResult and onError all forward to it.
     */
    public TaggedAdapter(CompletableSource source, ResultListener listener) {
        kind = 1;
        target = listener;
    }

    /**
     * Role 10: on API 28 or higher the session is wrapped without the handler, while older levels
     * wrap the handler as an executor so callbacks still run on that handler's thread.
     */
    public TaggedAdapter(CameraCaptureSession session, Handler handler) {
        kind = 10;
        if (Build.VERSION.SDK_INT >= 28) {
            target = new CaptureSessionApi28(session, null);
        } else {
            target = new CaptureSessionBase(session, new HandlerExecutorAdapter(handler));
        }
    }

    /**
     * The kind picks what target becomes: 15 and 16 look up a device quirk from the shared
     * registry, which may yield null when the quirk does not apply, 27 runs the preview defaults
     * on a new empty bundle, 28 creates the sorted map that applyChange needs, and any other value
     * wraps this instance in a NodeProvider.
     */
    public TaggedAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                target = (SmallDisplaySizeQuirk) DeviceQuirks.registry.get(SmallDisplaySizeQuirk.class);
                return;
            case 16:
                {
                    ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirks.registry.get(ExtraCroppingQuirk.class);
                    target = quirk;
                    return;
                }
            case 27:
                applyPreviewDefaults(EditableOptionsBundle.create());
                return;
            case 28:
                target = new TreeMap<>();
                return;
            default:
                target = new NodeProvider(this);
                return;
        }
    }

    /**
     * Role 3 wraps a content builder made from the clip and its source code; build, setUri,
     * setFlags and setExtras all operate on that builder.
     */
    public TaggedAdapter(ClipData data, int source) {
        kind = 3;
        target = ContentCalls.newBuilder(data, source);
    }

    /**
     * Runs the same preview setup as kind 27, on a bundle the caller supplies, which is changed in
     * place.
     */
    public TaggedAdapter(EditableOptionsBundle config) {
        applyPreviewDefaults(config);
    }

    /**
     * Makes the bundle describe a preview use case: it rejects a target class other than
     * PreviewCase, sets capture type and target class, adds a generated name only when none
     * exists, and sets the output mode to 2 only when it is unset or -1. A lookup that throws
     * IllegalArgumentException counts as absent. For example, an empty bundle ends up named like
     * the PreviewCase canonical name, a dash, then a random UUID.
     */
    private void applyPreviewDefaults(EditableOptionsBundle config) {
        kind = 27;
        target = config;
        OptionKey classOption = TargetOptions.TARGET_CLASS;
        Object nameValue = null;
        Object classValue = null;
        try {
            classValue = config.retrieveOption(classOption);
        } catch (IllegalArgumentException e) {
        }
        // A null class means none was set and is allowed; any other class, such as an
        // image-capture class, aborts before the bundle is changed.
        Class targetClass = (Class) classValue;
        if (targetClass != null && !targetClass.equals(PreviewCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        ((EditableOptionsBundle) target).insertOption(UseCaseSettings.CAPTURE_TYPE, CaptureKind.PREVIEW);
        EditableOptionsBundle options = (EditableOptionsBundle) target;
        options.insertOption(TargetOptions.TARGET_CLASS, PreviewCase.class);
        OptionKey nameOption = TargetOptions.TARGET_NAME;
        try {
            nameValue = options.retrieveOption(nameOption);
        } catch (IllegalArgumentException e) {
        }
        if (nameValue == null) {
            String name = PreviewCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((EditableOptionsBundle) target).insertOption(TargetOptions.TARGET_NAME, name);
        }
        OptionKey modeOption = OutputOptions.MODE_OPTION;
        // -1 stands in for a missing mode so one comparison covers both absent and explicit -1
        // values.
        Object modeValue = -1;
        try {
            modeValue = config.retrieveOption(modeOption);
        } catch (IllegalArgumentException e) {
        }
        if (((Integer) modeValue).intValue() == -1) {
            config.insertOption(OutputOptions.MODE_OPTION, 2);
        }
    }

    /**
     * Builds a role-12 adapter around the device's dynamic range profiles only on API 33 or higher
     * and only when the camera reports them; in every other case it returns the shared
     * EmptyRangeHolder default, so callers never get null.
     */
    public static TaggedAdapter fromCharacteristics(CharacteristicsReader cameraCharacteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        TaggedAdapter adapter = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles)
                    cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                androidx.core.util.Preconditions.checkState(sdkInt >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API "
                                + "33 or higher.");
                adapter =
                        new TaggedAdapter(new DynamicRangeWrapper(profiles), 12);
            }
        }
        if (adapter == null) {
            return EmptyRangeHolder.DEFAULT_INSTANCE;
        }
        return adapter;
    }

    /**
     * Keeps only whole microseconds of the nanosecond part by integer division: 123456789 ns
     * becomes 123456000 ns, while the seconds pass through unchanged.
     */
    public static ValueProto toTimestampProto(Timestamp timestamp) {
        int truncatedNanoseconds = (timestamp.nanoseconds / 1000) * 1000;
        ValueProtoBuilder builder = ValueProto.newBuilder();
        com.google.protobuf.Timestamp.Builder timestampBuilder = com.google.protobuf.Timestamp.newBuilder();
        long seconds = timestamp.seconds;
        timestampBuilder.setSeconds(seconds);
        timestampBuilder.setNanos(truncatedNanoseconds);
        builder.m();
        ValueProto.setTimestampValue((ValueProto) builder.b, timestampBuilder.build());
        return (ValueProto) builder.i();
    }

    /**
     * Encodes an update map whose keys are dotted field paths. Each key goes through
     * FieldPath.parse, so "a.b" addresses field b inside a. The Accumulator is built with source
     * 3, which is the source under which encodeValue rejects a nested delete; deletes are caught
     * here at the top level instead.
     */
    public ParsedUpdate parseUpdateMap(Map<?, ?> data) {
        Accumulator context = new Accumulator(3, 12);
        q_2 root = context.rootContext();
        ObjectValueBuilder result = new ObjectValueBuilder();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            FieldPathKey fieldPath = FieldPath.parse((String) entry.getKey()).internalPath;
            Object value = entry.getValue();
            // A delete sentinel passes only its path to root.b and sets no value, so the result
            // carries the path without data.
            if (value instanceof FieldValueDelete) {
                root.b(fieldPath);
            } else {
                q_2 subContext = root.m(fieldPath);
                ValueProto encodedValue = encodeValue(ClassMapper.convertPlain(value, MapperSettings.DEFAULT), subContext);
                // encodeValue returns null for sentinels such as a server timestamp, which it has
                // already stored as a transform; those fields get no value in the result.
                if (encodedValue != null) {
                    root.b(fieldPath);
                    result.set(fieldPath, encodedValue);
                }
            }
        }
            // Bundles the encoded values with the field mask and the transforms gathered by the
            // same Accumulator through every nested call; the transform list is wrapped read-only.
            return new ParsedUpdate(
                result,
                new FieldMaskBuilder(((HashSet<FieldPathKey>) context.fieldMask)),
                Collections.unmodifiableList((ArrayList<FieldTransformEntry>) context.transforms));
    }

    /**
     * Handles no commands: every call reports false.
     */
    public boolean handleCommand(int command, int seq, Bundle args) {
        return false;
    }

    /**
     * Writes the request headers for the wrapped outbound stream. The path is a slash plus the
     * full method name, so "pkg.Service/Call" becomes "/pkg.Service/Call"; with a payload the
     * stream is switched to GET and the encoded payload goes after a question mark.
     */
    public void sendMessage(Headers stream, byte[] payload) {
        TaskTracer.begin();
        try {
            String path = "/" + (String) ((OutboundStream) this.target).method.fullMethodName;

            if (payload != null) {
                ((OutboundStream) this.target).useGet = true;
                path = path + "?" + BaseCodec.DEFAULT.encode(payload);
            }

            // Headers are written while holding the transport state's lock, so they cannot
            // interleave with other writers that take the same lock.
            synchronized (((OutboundStream) this.target).transportState.lock) {
                StreamWriter.writeHeaders(((OutboundStream) this.target).transportState, stream, path);
            }
        } catch (Throwable e) {
            // Ends the trace task before rethrowing.
            try {
                TaskTracer.IMPL.getClass();
            } catch (Throwable closeError) {
                // Attaches a failure from the cleanup step to the original error so the first
                // cause is the one rethrown.
                e.addSuppressed(closeError);
            }
            throw e;
        }
        TaskTracer.IMPL.getClass();
    }

    /**
     * Role 8 accepts only calls with an empty first argument and records them as an "_err" event
     * with origin "auto" and the current time; a non-empty value throws. Every other role does the
     * reverse: an empty value is reported as an unknown app id on the error log, when the service
     * is present, while a non-empty one is queued as a LogEventTask tagged 9.
     */
    public void logEvent(String io, String description, Bundle priority) {
        switch (kind) {
            case 8:
                v2_2 scope =
                        (v2_2) this.target;

                if (!TextUtils.isEmpty(io)) {
                    throw new IllegalStateException("Unexpected call on client side");
                } else {
                    ((r1_2) scope.b).Z.getClass();
                    scope.logEventInternal("auto", "_err", priority, true, true, System.currentTimeMillis());
                }
                return;
            default:
                n4_2 logger =
                        (n4_2) this.target;

                // With no service, an empty value is dropped without any report.
                if (TextUtils.isEmpty(io)) {
                    r1_2 service = logger.service;

                    if (service != null) {
                        MeasurementLog sink = service.U;
                        r1_2.f(sink);
                        sink.errorPlain.writeOne(description, "AppId not known when logging event");
                    }
                } else {
                    logger.H().q0(new LogEventTask(this, io, description, priority, 9));
                }
        }
    }

    @Override
    public void cancel() {
        ((ResultListener) this.target).cancel();
    }

    @Override
    public Object apply(Object object) throws Exception {
        // Wraps the single argument in a one-element array because the wrapped function takes its
        // arguments as an array.
        return ((Function) ((ArrayArgFunction) this.target).delegate).apply(
                new Object[] {object});
    }

    @Override
    public void onResult(Disposable cameraSelection) {
        ((ResultListener) this.target).onResult(cameraSelection);
    }

    @Override
    public ContentPayload build() {
        // Finishes the platform content builder and wraps the result; the builder must have been
        // set up by the ClipData constructor.
        return new ContentPayload(((ContentInfo.Builder) this.target).build());
    }

    @Override
    public void onCaptureProgressed(CaptureOptionsBuilder result) {
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {
    }

    @Override
    public float getMaxZoom() {
        Float value =
                (
                        Float)
                        ((CharacteristicsReader) this.target)
                                .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // Clamps the reported maximum digital zoom so it is never below 1: a missing value or 0.5
        // gives 1.0, while 4.0 stays 4.0, which keeps it at least the fixed minimum from
        // getMinZoom.
        return value == null || value < 1.0F ? 1.0F : value;
    }

    @Override
    public EditableConfig getConfig() {
        // Returns the live bundle, so changes made through the result also change the options this
        // adapter holds.
        return (EditableOptionsBundle) this.target;
    }

    @Override
    public void setUri(Uri uri) {
        ContentCalls.setLinkUri(((ContentInfo.Builder) this.target), uri);
    }

    @Override
    public float getMinZoom() {
        // The minimum is fixed at 1 whatever the camera reports, matching the floor used in
        // getMaxZoom.
        return 1.0F;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity activity = (MainActivity) this.target;
        if (response.isSuccessful()) {
            final String responseData = response.body().string();
            try {
                final JSONObject jsonResponse = new JSONObject(responseData);
                final boolean success = jsonResponse.getBoolean("success");
                if (success) {
                    // Get the transactions data from the JSON response
                    final JSONArray transactions = jsonResponse.getJSONObject("response").getJSONArray("card_transactions");
                    int count = MainActivity.DEFAULT_FLAG;

                    activity.getSharedPreferences("offline_data", Context.MODE_PRIVATE)
                            .edit().putString("transactions", transactions.toString()).apply();
                    activity.runOnUiThread(new j0.d_2(15, this, transactions));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Only unsuccessful responses are closed here; on success the body is read to its end
            // by string().
            response.close();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // On a network failure a follow-up task tagged 5 is posted to the activity's UI thread,
        // since the callback may run off that thread.
        e.getMessage();
        ((MainActivity) this.target).runOnUiThread(new ActionRunnable(this, 5));
    }

    @Override
    public void onError(Throwable e) {
        ((ResultListener) this.target).cancel();
    }

    @Override
    public UseCaseSettings getSessionConfig() {
        // Builds preview session settings from the options currently held in the bundle set up by
        // applyPreviewDefaults.
        return new PreviewSettings(OptionsBundle.from(((EditableOptionsBundle) this.target)));
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        // Each subscription creates a listener that carries the emitter, registers it with the
        // analytics connector under "fiam", and stores the registration on the host; a second
        // subscribe replaces the stored registration.
        com.bumptech.glide.d_2.n();
        AnalyticsListenerHost host = (AnalyticsListenerHost) this.target;
        AnalyticsBridge connector = host.connector;
        ListenerAdapter listener = new ListenerAdapter();
        listener.emitter = emitter;
        host.registration = connector.register("fiam", listener);
    }

    @Override
    public void setFlags(int flags) {
        ContentCalls.setFlags(((ContentInfo.Builder) this.target), flags);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentCalls.setExtras(((ContentInfo.Builder) this.target), extras);
    }

    /**
     * Merges a new change for a document into the pending change held in the sorted map, keyed by
     * document key. Branches are tried in order, so the first match wins. Examples: ADDED then
     * MODIFIED stays ADDED with the newer document; ADDED then REMOVED drops the entry; MODIFIED
     * then REMOVED keeps REMOVED with the older document; REMOVED then ADDED becomes MODIFIED;
     * METADATA then METADATA takes the newer change. Pairs such as METADATA then ADDED or REMOVED
     * then METADATA fall to the final branch and fail.
     */
    public void applyChange(ViewChange newChange) {
        StoredDocument newDocument = newChange.document;
        DocumentKey key = newDocument.key;
        ViewChange oldChange = ((TreeMap<DocumentKey, ViewChange>) this.target).get(key);

        // With no pending change for this key, the new change is stored as it is.
        if (oldChange == null) {
            // Add the change
            ((TreeMap<DocumentKey, ViewChange>) this.target).put(key, newChange);
            return;
        }
        ChangeType oldType = oldChange.type;
        ChangeType newType = newChange.type;
        // Merge the two changes
        if (newType != ChangeType.ADDED && oldType == ChangeType.METADATA) {
            ((TreeMap<DocumentKey, ViewChange>) this.target).put(key, newChange);
        } else if (newType == ChangeType.METADATA && oldType != ChangeType.REMOVED) {
                ((TreeMap<DocumentKey, ViewChange>) this.target).put(key, new ViewChange(oldType,  newDocument));
        } else if (newType == ChangeType.MODIFIED && oldType == ChangeType.MODIFIED) {
            // Add a single modified change
                 ((TreeMap<DocumentKey, ViewChange>) this.target).put(
                        key, new ViewChange(ChangeType.MODIFIED,  newDocument));
        } else if (newType == ChangeType.MODIFIED && oldType == ChangeType.ADDED) {
            // Add a single added change containing the latest document
                ((TreeMap<DocumentKey, ViewChange>) this.target).put(
                        key, new ViewChange(ChangeType.ADDED,  newDocument));
        } else if (newType == ChangeType.REMOVED && oldType == ChangeType.ADDED) {
                ((TreeMap<DocumentKey, ViewChange>) this.target).remove(key);
        } else if (newType == ChangeType.REMOVED && oldType == ChangeType.MODIFIED) {
            // Add a single removed change (containing the original document)
                    ((TreeMap<DocumentKey, ViewChange>) this.target).put(
                            key,
                            new ViewChange(
                                    ChangeType.REMOVED,
                                    oldChange.document));
        } else if (newType == ChangeType.ADDED && oldType == ChangeType.REMOVED) {
                        ((TreeMap<DocumentKey, ViewChange>) this.target).put(
                                key, new ViewChange(ChangeType.MODIFIED,  newDocument));
        } else {
            // Any other combination, such as ADDED -> ADDED or REMOVED -> REMOVED, is rejected.
            Checks.fail(
                    "Unsupported combination of changes %s after %s", newType, oldType);
            throw null;
        }
    }

    /**
     * Encodes the data for a set call. Java arrays are rejected up front, because encodeValue
     * would otherwise report them with its own message. The encoded result must have type number
     * 11; anything else fails with an error naming the input's class.
     */
    public ObjectValueBuilder parseSetData(Object input, q_2 context) {
        if (input.getClass().isArray()) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array");
        }
        ValueProto parsed = encodeValue(ClassMapper.convertPlain(input, MapperSettings.DEFAULT), context);
        if (parsed.valueTypeNumber() != 11) {
            SecureRandom random = RuntimeUtil.RANDOM;
            String message = "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    .concat(input.getClass().getName());
            throw new IllegalArgumentException(message);
        }
        return new ObjectValueBuilder(parsed);
    }

    /**
     * These three getters read the wrapped image plane; the stride values describe how the plane's
     * bytes are laid out in the returned buffer.
     */
    public int getRowStride2() {
        return ((Image.Plane) this.target).getRowStride();
    }
    public int getPixelStride2() {
        return ((Image.Plane) this.target).getPixelStride();
    }
    public ByteBuffer getBuffer2() {
        return ((Image.Plane) this.target).getBuffer();
    }

    /**
     * Both lookups return null for every tag.
     */
    public AccessibilityNodeInfoCompat findInputConfig(int tag) {
        return null;
    }
    public AccessibilityNodeInfoCompat findOutputConfig(int tag) {
        return null;
    }

    /**
     * Recursively encodes one value. The path and Accumulator are read from the context's d and c
     * fields; a null path means the value sits inside an array. Maps and lists recurse, FieldValue
     * sentinels become transforms and return null, and every other value becomes a scalar
     * ValueProto. Transforms for all levels go into the one Accumulator shared by every child
     * context, so the caller sees them after the top call returns.
     */
    public ValueProto encodeValue(Object val, q_2 context) {
        FieldPathKey path = (FieldPathKey) context.d;
        Accumulator fieldTransforms = (Accumulator) context.c;

        if (val instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) val;

            // An empty map still yields a value, so writing {} stores an empty map rather than
            // skipping the field.
            if (map.isEmpty()) {
                // Add the field to the field mask.
                if (path != null && !path.isEmpty()) {
                    context.b(path);
                }
                ValueProtoBuilder emptyMapBuilder = ValueProto.newBuilder();
                emptyMapBuilder.setMapValue(MapValueProto.defaultInstance());
                return (ValueProto) emptyMapBuilder.i();
            }

            MapValueBuilder mapBuilder =
                    MapValueProto.newBuilder();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    // Keys must be Strings because each one becomes a field-path segment.
                    throw context.o(
                            String.format(
                                    "Non-String Map key (%s) is not allowed", entry.getValue()));
                }

                String key = (String) entry.getKey();
                Object value = entry.getValue();

                // Inside an array the path stays null for every level below, which is what later
                // makes sentinels inside arrays fail.
                FieldPathKey childPath = path == null ? null : (FieldPathKey) path.append(key);
                q_2 childContext =
                        new q_2(
                                fieldTransforms, childPath, /* arrayElement= */ false, 12);
                childContext.F(key);
                ValueProto parsedValue =
                        encodeValue(value, childContext);
                // Children that were sentinels return null and are left out of the map, so {"a":
                // 1, "t": serverTimestamp} encodes only "a" and records a transform for "t".
                if (parsedValue != null) {
                    mapBuilder.putField(key, parsedValue);
                }
            }

            ValueProtoBuilder mapValueBuilder = ValueProto.newBuilder();
            mapValueBuilder.setMapValueBuilder(mapBuilder);
            return (ValueProto) mapValueBuilder.i();
        } else if (val instanceof FieldValue) {
            FieldValue fieldValue = (FieldValue) val;
            // The context's t check is done first, so a sentinel in a context that fails it is
            // rejected before the array-position check.
            if (!context.t()) {
                throw context.o(fieldValue.methodName().concat("() can only be used with set() and update()"));
            }
            if (path == null) {
                throw context.o(fieldValue.methodName().concat("() is not currently supported inside arrays"));
            }
            if (fieldValue instanceof FieldValueDelete) {
                // Source 2 accepts a nested delete by passing its path to context.b, source 3
                // rejects it because top-level deletes were already intercepted by parseUpdateMap
                // and buildUpdateFromPairs, and every other source rejects deletes altogether.
                if (fieldTransforms.source == 2) {
                    // Add it to the field mask for `set()`, but not for `update()`.
                    context.b(path);
                } else if (fieldTransforms.source == 3) {
                    Checks.hardAssert(
                            path.segments.size() > 0,
                            "FieldValue.delete() at the top level should have already been"
                                    + " handled.");
                    throw context.o(
                            "FieldValue.delete() can only appear at the top level of your update"
                                    + " data");
                } else {
                    // We shouldn't encounter delete sentinels for queries or non-merge set() calls.
                    throw context.o(
                            "FieldValue.delete() can only be used with update() and set() with"
                                    + " SetOptions.merge()");
                }
            } else if (fieldValue instanceof FieldValueServerTime) {
                ((ArrayList) fieldTransforms.transforms).add(new FieldTransformEntry(path, ServerTimeTransform.INSTANCE));
            } else if (fieldValue instanceof FieldValueArrayUnion) {
                // Each union element is encoded in a fresh Accumulator with source 4 and a null
                // path, so the elements count as array members, and nothing they produce reaches
                // the outer Accumulator's transforms or mask.
                List<?> elements = ((FieldValueArrayUnion) fieldValue).elements;

                Accumulator parsedElements =
                        new Accumulator(4, 12);
                ArrayList<ValueProto> parsedElementList =
                        new ArrayList<>(elements.size());

                for (int i = 0; i < elements.size(); ++i) {
                    Object element =
                            elements.get(i);
                    q_2 elementContext = parsedElements.rootContext();
                    q_2 nestedElementContext = new q_2(((Accumulator) elementContext.c),
                                    /* path= */ null,
                                    /* arrayElement= */ true,
                                    12);
                    parsedElementList.add(
                            encodeValue(ClassMapper.convertPlain(element, MapperSettings.DEFAULT), nestedElementContext));
                }

                ((ArrayList) fieldTransforms.transforms).add(new FieldTransformEntry(path,  new ArrayUnionTransform(parsedElementList)));
            } else {
                SecureRandom random = RuntimeUtil.RANDOM;
                Checks.fail("Unknown FieldValue type: %s", fieldValue.getClass().getName());
                throw null;
            }
            // Every sentinel that gets this far returns null, which tells callers to set no value
            // for the field.
            return null;
        }

        // If context.path is null we are inside an array and we don't support field mask paths.
        if (path != null) {
            // Lists and scalars at a known path pass that path to context.b once; values inside
            // arrays have no path and skip this.
            context.b(path);
        }

        if (val instanceof List) {
            // The list is rejected when the context's b flag is set and the Accumulator's source
            // is anything other than 5.
            if (context.b && (fieldTransforms.source != 5)) {
                throw context.o("Nested arrays are not supported");
            }
            List<?> array = (List<?>) val;
            ArrayValueBuilder parsedList =
                    ArrayValueProto.newBuilder();

            // Each element is encoded with a null path and the array-element flag set, so a list
            // inside it fails the check above, unless the source is 5.
            for (Object o : array) {
                ValueProto parsedElement =
                        encodeValue(o, new q_2(fieldTransforms,
                                null,
                                /* arrayElement= */ true,
                                12));
                if (parsedElement == null) {
                    // Just include nulls in the array.
                    ValueProtoBuilder nullBuilder = ValueProto.newBuilder();
                    nullBuilder.m();
                    ValueProto.setNullValue((ValueProto) nullBuilder.b);
                    parsedElement = (ValueProto) nullBuilder.i();
                }
                parsedList.m();
                ArrayValueProto.addValue((ArrayValueProto) parsedList.b, parsedElement);
            }

            ValueProtoBuilder arrayBuilder = ValueProto.newBuilder();
            arrayBuilder.setArrayValueBuilder(parsedList);
            return (ValueProto) arrayBuilder.i();
        } else {
            // The target is cast before the null check, so encoding any scalar, even null,
            // requires this instance to wrap DatabaseCoordinates.
            DatabaseCoordinates databaseId = (DatabaseCoordinates) this.target;
            String databaseName = databaseId.databaseName;
            String projectId = databaseId.projectId;

            if (val == null) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                builder.m();
                ValueProto.setNullValue((ValueProto) builder.b);
                return (ValueProto) builder.i();
            } else if (val instanceof Integer) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                // Integers are widened to long and stored as the same integer value type as Long,
                // and floats are widened to double, so the protobuf keeps only two numeric kinds.
                long intValue = ((Integer) val).intValue();
                builder.m();
                ValueProto.setIntegerValue((ValueProto) builder.b, intValue);
                return (ValueProto) builder.i();
            } else if (val instanceof Long) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                long longValue = (Long) val;
                builder.m();
                ValueProto.setIntegerValue((ValueProto) builder.b, longValue);
                return (ValueProto) builder.i();
            } else if (val instanceof Float) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                builder.setDoubleValue(((Float) val).doubleValue());
                return (ValueProto) builder.i();
            } else if (val instanceof Double) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                builder.setDoubleValue((Double) val);
                return (ValueProto) builder.i();
            } else if (val instanceof Boolean) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                boolean booleanValue = (Boolean) val;
                builder.m();
                ValueProto.setBooleanValue((ValueProto) builder.b, booleanValue);
                return (ValueProto) builder.i();
            } else if (val instanceof String) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                builder.setStringValue((String) val);
                return (ValueProto) builder.i();
            } else if (val instanceof Date) {
                // A Date becomes a Timestamp and then goes through the same microsecond truncation
                // as a Timestamp.
                return toTimestampProto(new Timestamp((Date) val));
            } else if (val instanceof Timestamp) {
                return toTimestampProto((Timestamp) val);
            } else if (val instanceof GeoCoordinate) {
                GeoCoordinate coordinate = (GeoCoordinate) val;
                ValueProtoBuilder builder = ValueProto.newBuilder();
                GeoPointBuilder geoBuilder = GeoPoint.newBuilder();
                double latitude = coordinate.latitude;
                geoBuilder.setLatitude(latitude);
                double longitude = coordinate.longitude;
                geoBuilder.setLongitude(longitude);
                builder.m();
                ValueProto.setGeoPointValue((ValueProto) builder.b, geoBuilder.build());
                return (ValueProto) builder.i();
            } else if (val instanceof BlobValue) {
                ValueProtoBuilder builder = ValueProto.newBuilder();
                com.google.protobuf.ByteString bytes = ((BlobValue) val).bytes;
                builder.m();
                ValueProto.setBytesValue((ValueProto) builder.b, bytes);
                return (ValueProto) builder.i();
            } else if (val instanceof DocumentReference) {
                DatabaseCoordinates referenceDatabase = ((DocumentReference) val).firestore.databaseId;
                // A reference to a document in another project or database is refused, and the
                // error names both databases.
                if (!referenceDatabase.equals(databaseId)) {
                    throw context.o(
                            TextBuilders.concat(
                                    "Document reference is for database ",
                                    referenceDatabase.projectId,
                                    "/",
                                    referenceDatabase.databaseName,
                                    " but should be for database ")
                                    .append(projectId)
                                    .append("/")
                                    .append(databaseName)
                                    .toString());
                }
                ValueProtoBuilder builder = ValueProto.newBuilder();
                String documentPath = ((DocumentReference) val).key.path.canonicalString();
                // Builds the full resource name: project p1, database db1 and document path
                // users/u1 give "projects/p1/databases/db1/documents/users/u1".
                String reference = TextBuilders.concat(
                        "projects/", projectId, "/databases/", databaseName, "/documents/")
                        .append(documentPath)
                        .toString();
                builder.m();
                ValueProto.setReferenceValue(reference, (ValueProto) builder.b);
                return (ValueProto) builder.i();
            } else if (val instanceof VectorValue) {
                // Encode Vector type to a protobuf-compatible format.
                MapValueBuilder vectorBuilder =
                        MapValueProto.newBuilder();
                // A vector is stored as a map with a type marker field and a "value" field; the
                // doubles are boxed into a List so the list branch encodes them with the same
                // context.
                vectorBuilder.putField("__type__", VectorFields.VECTOR_TYPE);
                // Encode vector into a value object containing a protobuf Array.
                List<Double> value = new ArrayList<>();
                for (double element : ((VectorValue) val).values) {
                    value.add(element);
                }
                vectorBuilder.putField("value", encodeValue(value, context));
                ValueProtoBuilder builder = ValueProto.newBuilder();
                builder.setMapValueBuilder(vectorBuilder);
                return (ValueProto) builder.i();
            } else {
                // Java arrays get a message pointing to List; any other unknown class is reported
                // by its name.
                if (val.getClass().isArray()) {
                    throw context.o("Arrays are not supported; use a List instead");
                } else {
                    SecureRandom random = RuntimeUtil.RANDOM;
                    throw context.o("Unsupported type: ".concat(val.getClass().getName()));
                }
            }
        }
    }

    /**
     * Encodes an update given as alternating field and value entries, so the size must be even.
     * For example, "a.b", 1, a FieldPath for "c", FieldValue.delete() sets a.b to 1 and deletes c.
     * It uses the same source-3 Accumulator and the same delete and sentinel handling as
     * parseUpdateMap, but keys may also be FieldPath objects.
     */
    public ParsedUpdate buildUpdateFromPairs(ArrayList<?> fieldAndValues) {
        Checks.hardAssert(
                (fieldAndValues.size() % 2 == 0),
                "Expected fieldAndValues to contain an even number of elements");
        Accumulator dataAccumulator =
                new Accumulator(3, 12);
        q_2 context = dataAccumulator.rootContext();

        ObjectValueBuilder result = new ObjectValueBuilder();
        for (int i = 0; i < fieldAndValues.size(); i += 2) {
            Object fieldPathOrString = fieldAndValues.get(i);
            Object value = fieldAndValues.get(i + 1);
            Checks.hardAssert(
                    fieldPathOrString instanceof String || fieldPathOrString instanceof FieldPath,
                    "Expected argument to be String or FieldPath.");
            // A String is parsed into a path; a FieldPath already carries its parsed path.
            FieldPathKey fieldPath =
                    fieldPathOrString instanceof String
                            ? FieldPath.parse((String) fieldPathOrString).internalPath
                            : ((FieldPath) fieldPathOrString).internalPath;

            // Deletes are intercepted here at the top level because encodeValue rejects them under
            // source 3.
            if (value instanceof FieldValueDelete) {
                context.b(fieldPath);
            } else {
                q_2 updateContext = context.m(fieldPath);
                ValueProto encodedValue =
                        encodeValue(ClassMapper.convertPlain(value, MapperSettings.DEFAULT), updateContext);
                if (encodedValue != null) {
                    // Add the field to the field mask.
                    context.b(fieldPath);
                    result.set(fieldPath, encodedValue);
                }
            }
        }

        return new ParsedUpdate(
                result,
                new FieldMaskBuilder(((HashSet<FieldPathKey>) dataAccumulator.fieldMask)),
                Collections.unmodifiableList((ArrayList<FieldTransformEntry>) dataAccumulator.transforms));
    }

    /**
     * Encodes the model with the encoders and null-value setting held in the wrapped JsonSettings.
     * An IOException stops encoding, and whatever was written to the StringWriter up to that point
     * is returned, which may be partial or empty.
     */
    public String serialize(Object model) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonSettings settings = (JsonSettings) this.target;
            JsonEncoder jsonEncoder =
                    new JsonEncoder(
                            stringWriter,
                            settings.objectEncoders,
                            settings.valueEncoders,
                            settings.fallbackEncoder,
                            settings.ignoreNullValues);
            jsonEncoder.encode(model);
            jsonEncoder.finish();
            // The writer is flushed so any output still buffered inside the encoder reaches the
            // StringWriter before it is read.
            jsonEncoder.writer.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    @Override
    public Object then(Task task) {
        Uri originalLink =
                (Uri) this.target;
        int activityFlag = GenericIdpActivity.l0;
        Uri.Builder uriBuilder =
                originalLink.buildUpon();

        if (task.isSuccessful()) {
            TokenResult tokenResult =
                    (TokenResult) task.getResult();
            FirebaseException error = tokenResult.error;
            if (error != null) {
                String.valueOf(error);
            }

            String fragment = "fac=" + tokenResult.token;
            uriBuilder.fragment(fragment);
        } else {
            Exception exception =
                    task.getException();
            exception.getMessage();
        }

        return uriBuilder.build();// Return the modified Uri
    }
}
