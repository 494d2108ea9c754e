/*
 * Runs one deferred action chosen by an integer kind, with a target and a payload that are cast to
 * whatever types that kind expects. The kinds cover a camera capture flow and several others: font
 * and job callbacks, token and callable results completed into task sources, worker and executor
 * bookkeeping, stream close and trailer logging, target-change application, observer delivery, and
 * surface routing. The capture kinds chain into one another. Kinds 0 to 3 check capture state,
 * then post a second action to the request's executor, and two of those (5 and 6) are TaskRunnable
 * kinds handled here. Checked exceptions leave run unwrapped through rethrowUnchecked.
 */
package app.dispatch;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;


import capture.CaptureException;
import capture.CaptureOutput;
import camera.CameraImage;

import checks.Checks;


import collection.DocumentKeySet;

import com.draleno.olinkwallet.VerificationActivity;

import app.camera.TaggedDelegate;

import events.EventDispatch;

import executors.OrderedExecutor;

import flags.FlagStore;

import androidx.core.content.res.ResourcesCompat;

import futures.PendingFuture;
import futures.ResultCompleter;

import iteration.DelegatingIterator;

import java.io.File;
import java.util.Objects;

import listeners.StreamListener;

import logging.Logger;

import model.DocumentKey;
import model.SnapshotVersion;

import observers.ActiveObserver;
import observers.ObservedValue;

import push.TokenRequest;

import remote.ManagedStream;
import remote.OnlineStateTracker;
import remote.Reachability;
import remote.RemoteConnection;
import remote.StreamHeaders;
import remote.StreamState;

import rpc.HeaderKey;
import rpc.Headers;
import rpc.KeyValidator;
import rpc.Marshaller;
import rpc.RpcStatus;

import sinks.UpdateSink;

import states.StateOrdinals;

import surfaces.InputRequest;
import surfaces.OutputSurface;
import surfaces.SurfaceRouter;

import targets.ResumeTokenHolder;
import targets.TargetChange;
import targets.TargetChangeApplier;
import targets.TargetData;
import targets.TargetKeyEntry;

import threads.ThreadChecks;

import updates.PendingUpdate;

import workers.GuardedWorker;
import workers.PermitWorker;
import workers.TimedWorker;

/**
 * Runs one of several small deferred actions, selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Cast per kind in run: a target or payload whose runtime type does not match its kind fails
     * with ClassCastException.
     */
    public final Object target;
    public final Object payload;
    /**
     * Selects the switch branch; any value outside 0 to 28 falls to the default branch and is
     * treated as surface attachment.
     */
    public final int kind;

    /**
     * Stores the three values as given, with no checks.
     */
    public TaskRunnable(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final void run() {
        try {
            // Each branch casts target and payload, performs one action and returns.
            switch (this.kind) {
                case 27:
                    ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((android.graphics.Typeface) this.payload);
                    return;
                case 26:
                    android.app.job.JobService jobService = (com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService) this.target;
                    android.app.job.JobParameters jobParams = (android.app.job.JobParameters) this.payload;
                    int schedulerConstant = com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService.a;
                    // Reports the job done with no reschedule request (the false argument).
                    jobService.jobFinished(jobParams, false);
                    return;
                case 25:
                    TokenRequest tokenRequest = (TokenRequest) this.target;
                    com.google.android.gms.tasks.TaskCompletionSource src = (com.google.android.gms.tasks.TaskCompletionSource) this.payload;
                    // Failures of the request go into the task source instead of out of run, so
                    // run itself returns normally.
                    try {
                        src.setResult(tokenRequest.execute());
                    } catch (java.lang.Exception e) {
                        src.setException(e);
                    }
                    return;
                case 24:
                    com.google.firebase.messaging.FirebaseMessaging messaging = (com.google.firebase.messaging.FirebaseMessaging) this.target;
                    com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource2 = (com.google.android.gms.tasks.TaskCompletionSource) this.payload;
                    com.google.firebase.messaging.Store tokenStore = com.google.firebase.messaging.FirebaseMessaging.store;
                    messaging.getClass();
                    // As with kind 25, a failed token fetch becomes the task's exception, not a
                    // thrown one.
                    try {
                        taskCompletionSource2.setResult(messaging.blockingGetToken());
                    } catch (java.lang.Exception e) {
                        taskCompletionSource2.setException(e);
                    }
                    return;
                case 23:
                    GuardedWorker guardedWorker = (GuardedWorker) this.target;
                    java.lang.Runnable processWork = (java.lang.Runnable) this.payload;
                    guardedWorker.getClass();
                    // The permit stays held while the work runs and is released however it ends.
                    try {
                        processWork.run();
                    } finally {
                        guardedWorker.permits.release();
                    }
                    return;
                case 22:
                    TimedWorker timedWorker = (TimedWorker) this.target;
                    java.lang.Runnable runnable = (java.lang.Runnable) this.payload;
                    timedWorker.getClass();
                    // The start time is recorded before the work runs, so it is set even if the
                    // runnable throws.
                    timedWorker.lastRunMillis = new java.util.Date().getTime();
                    runnable.run();
                    return;
                case 21:
                    PermitWorker permitWorker = (PermitWorker) this.target;
                    java.lang.Runnable worker2 = (java.lang.Runnable) this.payload;
                    permitWorker.getClass();
                    // The finally release means a thrown exception still returns the permit, and
                    // the exception then propagates out of run.
                    try {
                        worker2.run();
                    } finally {
                        permitWorker.permits.release();
                    }
                    return;
                case 20:
                    com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource3 = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
                    java.util.concurrent.Callable callable = (java.util.concurrent.Callable) this.payload;
                    // Unlike kinds 24 and 25, a failure here is both recorded on the task and
                    // rethrown wrapped in a RuntimeException.
                    try {
                        taskCompletionSource3.setResult(callable.call());
                        return;
                    } catch (java.lang.Exception e) {
                        taskCompletionSource3.setException(e);
                        throw new RuntimeException(e);
                    }
                case 19:
                    PendingUpdate pendingUpdate = (PendingUpdate) this.target;
                    java.util.List list2 = (java.util.List) this.payload;
                    ((UpdateSink) pendingUpdate.sink).deliver((java.lang.String) pendingUpdate.key, list2);
                    return;
                case 18:
                    OrderedExecutor orderedExecutor = (OrderedExecutor) this.target;
                    java.lang.Runnable runnable2 = (java.lang.Runnable) this.payload;
                    orderedExecutor.getClass();
                    // scheduleNext runs in finally, so a throwing runnable does not stall the
                    // queued work after it.
                    try {
                        runnable2.run();
                        return;
                    } finally {
                        orderedExecutor.scheduleNext();
                    }
                case 17:
                    RemoteConnection remoteConnection = (RemoteConnection) this.target;
                    Reachability reachability = (Reachability) this.payload;
                    OnlineStateTracker options = (OnlineStateTracker) remoteConnection.onlineTracker;
                    // Nothing is restarted when the new reachability already matches the tracker's
                    // state (REACHABLE with state 2, UNREACHABLE with state 3); any other pairing
                    // restarts the streams, but only while the network is enabled.
                    if (!reachability.equals(Reachability.REACHABLE) || !StateOrdinals.same(options.state, 2)) {
                        if (!reachability.equals(Reachability.UNREACHABLE) || !StateOrdinals.same(options.state, 3)) {
                            if (!remoteConnection.networkEnabled) {
                                return;
                            }
                            Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.", new java.lang.Object[0]);
                            remoteConnection.restartStreams();
                            return;
                        }
                        return;
                    }
                    return;
                case 16:
                    StreamListener streamListener = (StreamListener) this.target;
                    RpcStatus status = (RpcStatus) this.payload;
                    ManagedStream call = (ManagedStream) streamListener.stream;
                    // An OK status logs at level 1 and any other status at level 2 with the status
                    // included; the identity hash, printed as hex, tells stream instances apart in
                    // the log.
                    if (status.isOk()) {
                        java.lang.Object[] args = new java.lang.Object[1];
                        args[0] = java.lang.Integer.valueOf(java.lang.System.identityHashCode(call));
                        Logger.log(1, call.getClass().getSimpleName(), "(%x) Stream closed.", args);
                    } else {
                        java.lang.Object[] args2 = new java.lang.Object[2];
                        args2[0] = java.lang.Integer.valueOf(java.lang.System.identityHashCode(call));
                        args2[1] = status;
                        Logger.log(2, call.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", args2);
                    }
                    Checks.hardAssert(call.isStarted(), "Can't handle server close on non-started stream!");
                    // The stream is closed with the Error state whatever the status was.
                    call.close(StreamState.Error, status);
                    return;
                case 15:
                    StreamListener streamListener2 = (StreamListener) this.target;
                    Headers trailers = (Headers) this.payload;
                    ManagedStream call2 = (ManagedStream) streamListener2.stream;
                    java.util.Map metadata = new java.util.HashMap();
                    java.util.Set headerNames;
                    // With no trailers the name set is empty, so nothing is collected or logged.
                    if (trailers.count == 0) {
                        headerNames = java.util.Collections.EMPTY_SET;
                    } else {
                        java.util.HashSet names = new java.util.HashSet(trailers.count);
                        for (int i = 0; i < trailers.count; i++) {
                            // The String(byte[], int) constructor with hibyte 0 turns each key
                            // byte into one char.
                            names.add(new java.lang.String(trailers.keyBytes(i), 0));
                        }
                        headerNames = java.util.Collections.unmodifiableSet(names);
                    }
                    java.util.Iterator headerDescription = headerNames.iterator();
                    while (headerDescription.hasNext()) {
                        java.lang.String headerName = (java.lang.String) headerDescription.next();
                        // Only names whose lower-cased form is in the LOGGED set are read back and
                        // recorded; for example, a trailer named in mixed case still matches an
                        // all-lowercase entry.
                        if (StreamHeaders.LOGGED.contains(headerName.toLowerCase(java.util.Locale.ENGLISH))) {
                            Marshaller marshaller = Headers.STRING_MARSHALLER;
                            java.util.BitSet bitSet = KeyValidator.ALLOWED_CHARS;
                            metadata.put(headerName, (java.lang.String) trailers.get(new HeaderKey(headerName, marshaller)));
                        }
                    }
                    // A log line is written only when at least one listed header was present.
                    if (!metadata.isEmpty()) {
                        java.lang.Object[] args3 = new java.lang.Object[2];
                        args3[0] = java.lang.Integer.valueOf(java.lang.System.identityHashCode(call2));
                        args3[1] = metadata;
                        Logger.log(1, call2.getClass().getSimpleName(), "(%x) Stream received headers: %s", args3);
                        return;
                    }
                    return;
                case 14:
                    ((FlagStore) this.target).put((java.lang.String) this.payload, java.lang.Boolean.FALSE);
                    return;
                case 13:
                    ResultCompleter completer = (ResultCompleter) this.target;
                    PendingFuture pendingFuture = (PendingFuture) this.payload;
                    // The completer gets a null result before the future is cancelled with
                    // interruption allowed.
                    completer.complete(null);
                    pendingFuture.cancel(true);
                    return;
                case 12:
                    com.google.firebase.storage.TaskListenerImpl storageTask = (com.google.firebase.storage.TaskListenerImpl) this.target;
                    java.lang.Object object = this.payload;
                    // Rejects a null listener before the lock is taken.
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(object);
                    // The listener is removed from the handler map, the queue and the lifecycle
                    // cookie registry under the task's lock, so these three are updated together.
                    synchronized (storageTask.task.syncObject) {
                        storageTask.handlerMap.remove(object);
                        storageTask.listenerQueue.remove(object);
                        com.google.firebase.storage.internal.ActivityLifecycleListener.getInstance().removeCookie(object);
                    }
                    return;
                case 11:
                    TargetChangeApplier targetChangeApplier = (TargetChangeApplier) this.target;
                    com.google.protobuf.ByteString byteString = (com.google.protobuf.ByteString) this.payload;
                    ResumeTokenHolder resumeTokenHolder = targetChangeApplier.resumeTokenHolder;
                    resumeTokenHolder.getClass();
                    byteString.getClass();
                    // The new token is stored first, and flush is called only after the holder
                    // holds it.
                    resumeTokenHolder.token = byteString;
                    resumeTokenHolder.flush();
                    return;
                case 10:
                    TargetChangeApplier targetChangeApplier2 = (TargetChangeApplier) this.target;
                    java.util.ArrayList changes = (java.util.ArrayList) this.payload;
                    android.util.SparseArray targetMap = targetChangeApplier2.targetsById;
                    targets.ReferenceSet keyHolder = targetChangeApplier2.keyHolder;
                    // Each change is applied in list order, and for one change additions come
                    // before removals.
                    int size = changes.size();
                    for (int changeIndex = 0; changeIndex < size; changeIndex++) {
                        TargetChange targetChange = (TargetChange) changes.get(changeIndex);
                        int targetId = targetChange.targetId;
                        DocumentKeySet addedDocuments = targetChange.addedKeys;
                        keyHolder.getClass();
                        java.util.Iterator addedKeysIterator = addedDocuments.iterator();
                        while (true) {
                            DelegatingIterator addedCursor = (DelegatingIterator) addedKeysIterator;
                            // The loop ends when the iterator's underlying source has no next
                            // element.
                            if (!((java.util.Iterator) addedCursor.source).hasNext()) {
                                break;
                            }
                            DocumentKey key2 = (DocumentKey) addedCursor.next();
                            TargetKeyEntry addedEntry = new TargetKeyEntry(key2, targetId);
                            // insert returns the updated set, which is stored back into both the
                            // first and second fields; each entry pairs the key with this change's
                            // target id.
                            keyHolder.first = ((DocumentKeySet) keyHolder.first).insert(addedEntry);
                            keyHolder.second = ((DocumentKeySet) keyHolder.second).insert(addedEntry);
                        }
                        DocumentKeySet removedDocuments = targetChange.removedKeys;
                        // Removed keys are reported to the store's key tracker first, then
                        // iterated a second time to drop their entries from both sets.
                        java.util.Iterator removedKeysIterator = removedDocuments.iterator();
                        while (true) {
                            DelegatingIterator removedCursor = (DelegatingIterator) removedKeysIterator;
                            if (!((java.util.Iterator) removedCursor.source).hasNext()) {
                                break;
                            }
                            DocumentKey removedKey = (DocumentKey) removedCursor.next();
                            targetChangeApplier2.store.keyTracker().removeKey(removedKey);
                        }
                        java.util.Iterator removedKeysIterator2 = removedDocuments.iterator();
                        while (true) {
                            DelegatingIterator removedCursor2 = (DelegatingIterator) removedKeysIterator2;
                            if (!((java.util.Iterator) removedCursor2.source).hasNext()) {
                                break;
                            }
                            DocumentKey removedKey2 = (DocumentKey) removedCursor2.next();
                            TargetKeyEntry removedEntry = new TargetKeyEntry(removedKey2, targetId);
                            keyHolder.first = ((DocumentKeySet) keyHolder.first).remove(removedEntry);
                            keyHolder.second = ((DocumentKeySet) keyHolder.second).remove(removedEntry);
                        }
                        // Only changes that did not come from cache update the target's record; a
                        // cached change leaves targetsById as it was.
                        if (!targetChange.fromCache) {
                            TargetData targetData = (TargetData) targetMap.get(targetId);
                            Checks.hardAssert(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                            SnapshotVersion snapshotVersion = targetData.snapshotVersion;
                            // The target's current snapshot version is passed in both version
                            // positions, and every other field is copied from the old record.
                            TargetData lastLimboFreeSnapshotTargetData = new TargetData(targetData.target, targetData.targetId, targetData.sequenceNumber, targetData.purpose, snapshotVersion, snapshotVersion, targetData.resumeToken, targetData.expectedCount);
                            targetMap.put(targetId, lastLimboFreeSnapshotTargetData);
                            // The listener is told about the new record only when needsPersist
                            // says the change must be kept; the map is updated either way.
                            if (TargetChangeApplier.needsPersist(targetData, lastLimboFreeSnapshotTargetData, null)) {
                                targetChangeApplier2.listener.onTargetUpdated(lastLimboFreeSnapshotTargetData);
                            }
                        }
                    }
                    return;
                case 9:
                    ActiveObserver safeObserver = (ActiveObserver) this.target;
                    ObservedValue event = (ObservedValue) this.payload;
                    // Delivery happens only while the observer's active flag is set; otherwise the
                    // value is dropped.
                    if (safeObserver.active.get()) {
                        event.getClass();
                        safeObserver.delegate.deliver(event.value);
                        return;
                    }
                    return;
                case 8:
                    LiveDataHolder liveData = (LiveDataHolder) this.target;
                    ActiveObserver lifecycleOwner = (ActiveObserver) this.payload;
                    ((androidx.lifecycle.LiveData) liveData.first).removeObserver(lifecycleOwner);
                    return;
                case 7:
                    androidx.activity.ComponentActivity fragmentHost = (androidx.activity.ComponentActivity) this.target;
                    OnBackPressedDispatcher callback2 = (OnBackPressedDispatcher) this.payload;
                    // Registers a g_2 lifecycle observer, built from the payload dispatcher and
                    // the activity, on the activity's lifecycle.
                    fragmentHost.getLifecycle().addObserver(new androidx.activity.g_2(callback2, fragmentHost));
                    return;
                case 6:
                    TakePictureRequest observer2 = (TakePictureRequest) this.target;
                    CaptureOutput image = (CaptureOutput) this.payload;
                    TaggedDelegate delegate = observer2.delegate;
                    // A missing delegate or image fails here before any view is touched.
                    Objects.requireNonNull(delegate);
                    Objects.requireNonNull(image);

                    // The delegate carries the activity in its payload and the saved photo file in
                    // its target.
                    VerificationActivity verifContext = (VerificationActivity) delegate.payload;
                    File file = (File) delegate.target;

                    verifContext.selectedImageUri = Uri.fromFile(file);

                    verifContext.resultImageView.setVisibility(View.VISIBLE);
                    verifContext.resultImageView.setImageURI(verifContext.selectedImageUri);
                    // A scale of -1 on X shows the picture mirrored horizontally.
                    verifContext.resultImageView.setScaleX(-1f);

                    // Swaps the start button for the retake controls and stops the camera once the
                    // photo is shown.
                    verifContext.getStartedButton.setVisibility(View.GONE);
                    verifContext.retakeLayout.setVisibility(View.VISIBLE);
                    verifContext.stopCamera();
                    verifContext.retakeLayout.setVisibility(View.VISIBLE);
                    return;
                case 5:
                    CaptureException exc = (CaptureException) this.payload;
                    TaggedDelegate delegate2 = ((TakePictureRequest) this.target).delegate;
                    // A request whose delegate is null cannot report the failure and throws
                    // instead.
                    if (delegate2 == null) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }

                    VerificationActivity verifContext2 = (VerificationActivity) delegate2.payload;
                    // Shows the capture failure message to the user as a short toast.
                    Toast.makeText(verifContext2, "Failed to capture photo: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                case 4:
                    PendingCaptures pendingCaptures = (PendingCaptures) this.target;
                    CaptureState captureState = (CaptureState) this.payload;
                    // Drops the finished capture state from the pending set.
                    pendingCaptures.pending.remove(captureState);
                    return;
                case 3:
                    CaptureRequest captureRequest2 = (CaptureRequest) this.target;
                    CaptureException exception = (CaptureException) this.payload;
                    CaptureState captureState2 = captureRequest2.state;
                    // The thread check comes first, so the closed flag and the future are read on
                    // the expected thread.
                    ThreadChecks.verifyThread();
                    // An already-closed capture ignores the error.
                    if (captureState2.closed) {
                        return;
                    }
                    // The image-captured step must have completed the future before a final error
                    // is accepted; finish then closes the capture.
                    androidx.core.util.Preconditions.checkState(captureState2.future.inner.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    captureState2.finish();
                    ThreadChecks.verifyThread();
                    TakePictureRequest errorListener = captureState2.request;
                    // The error is handed to the request's executor as kind 5, which shows the
                    // toast.
                    errorListener.executor.execute(new TaskRunnable(5, errorListener, exception));
                    return;
                case 2:
                    CaptureRequest captureRequest3 = (CaptureRequest) this.target;
                    android.graphics.Bitmap bitmap = (android.graphics.Bitmap) this.payload;
                    CaptureState captureState3 = captureRequest3.state;
                    ThreadChecks.verifyThread();
                    // A bitmap for a closed capture is dropped; unlike kinds 0, 1 and 3, this path
                    // neither checks the future nor finishes the capture.
                    if (captureState3.closed) {
                        return;
                    }
                    TakePictureRequest observer4 = captureState3.request;
                    observer4.executor.execute(new ListenerDispatch(observer4, bitmap, 1));
                    return;
                case 1:
                    CaptureRequest captureRequest4 = (CaptureRequest) this.target;
                    CaptureOutput image2 = (CaptureOutput) this.payload;
                    CaptureState captureState4 = captureRequest4.state;
                    ThreadChecks.verifyThread();
                    if (captureState4.closed) {
                        return;
                    }
                    // Same order as kind 3: check the future is done, finish, then dispatch.
                    androidx.core.util.Preconditions.checkState(captureState4.future.inner.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    captureState4.finish();
                    TakePictureRequest imageCapturedObserver2 = captureState4.request;
                    // The saved output is handed to the request's executor as kind 6, which
                    // updates the verification screen.
                    imageCapturedObserver2.executor.execute(new TaskRunnable(6, imageCapturedObserver2, image2));
                    return;
                case 0:
                    CaptureRequest captureRequest5 = (CaptureRequest) this.target;
                    CameraImage proxy = (CameraImage) this.payload;
                    CaptureState captureState5 = captureRequest5.state;
                    ThreadChecks.verifyThread();
                    // The image of a closed capture is closed here, since no listener will receive
                    // it.
                    if (captureState5.closed) {
                        proxy.close();
                        return;
                    }
                    androidx.core.util.Preconditions.checkState(captureState5.future.inner.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    captureState5.finish();
                    TakePictureRequest listener2 = captureState5.request;
                    // An open capture is finished and the image goes to the listener through a
                    // ListenerDispatch with kind 0.
                    listener2.executor.execute(new ListenerDispatch(listener2, proxy, 0));
                    return;
                case 28:
                    SurfaceRouter surfaceRouter = (SurfaceRouter) this.target;
                    InputRequest request2 = (InputRequest) this.payload;
                    // Queues the input request on the router.
                    surfaceRouter.pendingInputs.add(request2);
                    return;
                case 29:
                default:
                    SurfaceRouter surfaceRouter2 = (SurfaceRouter) this.target;
                    OutputSurface deferrableSurface = (OutputSurface) this.payload;
                    // Acquires the platform Surface using the router's executor and an
                    // EventDispatch of kind 1 for this surface, attaches it to the renderer, and
                    // maps the deferrable surface to the acquired one.
                    android.view.Surface forSurface = deferrableSurface.acquire(surfaceRouter2.executor, new EventDispatch(1, surfaceRouter2, deferrableSurface));
                    surfaceRouter2.renderer.attachSurface(forSurface);
                    surfaceRouter2.outputs.put(deferrableSurface, forSurface);
                    return;
            }
        } catch (RuntimeException runtimeException) {
            // Unchecked exceptions pass through unchanged.
            throw runtimeException;
        } catch (Exception other) {
            // Checked exceptions are rethrown as they are; the throw keyword only satisfies the
            // compiler, since rethrowUnchecked never returns.
            throw rethrowUnchecked(other);
        }
    }

    // Rethrows a checked exception as it is, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown without
        // wrapping, and the declared RuntimeException return type lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}
