/*
 * Gathers many unrelated callback roles into one class: it implements a dozen callback interfaces,
 * and each method casts the shared target to the type its role needs. The kind code fixed at
 * construction chooses the branch inside methods that switch on it; the other methods ignore kind
 * and assume a fixed target type. A pairing of kind and target that does not match the cast in the
 * chosen branch fails with a ClassCastException when the callback fires. The two constructors
 * differ only in argument order.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.draleno.olinkwallet.VerificationActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CompositeCallback implements com.shuhart.stepview.StepView.OnStepClickListener, oe.c_2, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, androidx.lifecycle.Observer, e0.a_2, b0.z0_2, io.reactivex.functions.Consumer, io.reactivex.functions.Predicate, com.google.firebase.inject.Deferred.DeferredHandler, com.google.firebase.firestore.util.Function, Continuation, SuccessContinuation, y8.e {
    /**
     * Codes seen in the switches are 12 in a, 14 in accept, 17 in handle, 1, 4, 5, 6, 8, 9, 10 and
     * 13 in attachCompleter, 23 in then(Task) and 7 in apply; any other value takes that method's
     * default branch.
     */
    public final int kind;
    /**
     * The single object every branch acts on; its expected type depends on the method and on kind.
     */
    public final Object target;

    // The second argument is not kept; the third one becomes the target.
    public CompositeCallback(int kind, Object target, Object target2) {
        this.kind = kind;
        this.target = target2;
    }

    @Override
    public final void a(b0.a1_2 source) {
        // Kind 12 forwards an image taken from the source; every other kind counts the arrival and
        // hands the source to the reader.
        switch (this.kind) {
            case 12:
                s.s1_2 zslControl = (s.s1_2) this.target;
                zslControl.getClass();
                try {
                    camera.CameraImage image = source.e();
                    // e() may return null, and then nothing is forwarded.
                    if (image != null) {
                        zslControl.b.y(image);
                    }
                    break;
                } catch (IllegalStateException e) {
                    e.getMessage();
                    jd.a_2.p("ZslControlImpl");
                    break;
                }
            default:
                z.i0_2 imageReader = (z.i0_2) this.target;
                // Only the increment is done under a_3's lock; g(source) runs after the lock is
                // released.
                synchronized (imageReader.a_3) {
                    imageReader.c++;
                }
                imageReader.g(source);
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 14:
                inapp.AnalyticsListenerHost handler = (inapp.AnalyticsListenerHost) this.target;
                nc.j_2 response = (nc.j_2) obj;
                handler.getClass();
                // The HashSet removes duplicate names, so a name used by several conditions or
                // campaigns is registered only once.
                HashSet hashSet = new HashSet();
                Iterator it = response.D().iterator();
                while (it.hasNext()) {
                    for (ja.i condition : (Iterable<ja.i>) ((mc.c_2) it.next()).G()) {
                        if (!TextUtils.isEmpty(condition.A().B())) {
                            hashSet.add(condition.A().B());
                        }
                    }
                }
                // Past 50 distinct names an extra call is made, but every name is still
                // registered.
                if (hashSet.size() > 50) {
                    com.bumptech.glide.d_2.o();
                }
                hashSet.toString();
                com.bumptech.glide.d_2.n();
                handler.registration.registerEventNames(hashSet);
                break;

            default:
                s6.v0_2 testDeviceState = (s6.v0_2) this.target;
                nc.j_2 fetchResponse = (nc.j_2) obj;
                inapp.DataCollectionSource preferences = (inapp.DataCollectionSource) testDeviceState.d;
                // Once a campaign has flagged a test device, later responses are ignored entirely.
                if (!testDeviceState.a) {
                    // The && means c only counts while b is set; starting from b true and c 0, the
                    // fifth response brings c to 5, clears b and stores fresh_install as false.
                    if (testDeviceState.b && ++testDeviceState.c >= 5) {
                        testDeviceState.b = false;
                        preferences.setBooleanPreference("fresh_install", false);
                    }
                    Iterator it2 = fetchResponse.D().iterator();
                    while (it2.hasNext()) {
                        // The first campaign whose D() is true marks the test device, stores it in
                        // preferences and stops the scan.
                        if (((mc.c_2) it2.next()).D()) {
                            testDeviceState.a = true;
                            preferences.setBooleanPreference("test_device", true);
                            com.bumptech.glide.d_2.o();
                            return;
                        }
                    }
                }
        }

    }

    @Override
    public final Object apply_2(Object obj) {
        com.google.firebase.firestore.core.FirestoreClient client;
        FirebaseFirestore firestore = (FirebaseFirestore) this.target;
        com.google.firebase.firestore.util.AsyncQueue queue = (com.google.firebase.firestore.util.AsyncQueue) obj;
        // The client is built from the instance fields under firestore.clientProvider, so it sees one
        // consistent set of them.
        synchronized (firestore.clientProvider) {
            model.DatabaseCoordinates databaseId = firestore.databaseId;
            String key = firestore.persistenceKey;
            firestore.settings.getClass();
            firestore.settings.getClass();
            // The component provider is produced by the factory from the current settings, so it
            // is made while the lock is still held.
            client = new com.google.firebase.firestore.core.FirestoreClient(firestore.context, new com.google.firebase.firestore.core.DatabaseInfo(databaseId, key), firestore.authProvider, firestore.appCheckProvider, queue, firestore.metadataProvider, firestore.componentProviderFactory.apply_2(firestore.settings));

        }
        return client;
    }

    /**
     * POSTs request.c as gzip-compressed JSON to the URL in request.b and turns the outcome into a
     * b0.b0_2 holding a status, an optional redirect URL and a long read from the reply. Connect
     * or unknown-host failures while sending give 500, other send failures give 400, non-200
     * replies other than redirects give their own code, and 301, 302 or 307 give the Location URL.
     */
    public final b0.b0_2 b(x9.v_2 request) throws IOException {
        z4.b_2 backend = (z4.b_2) this.target;
        URL url = (URL) request.b;
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // backend's g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the redirect branch below and
        // the caller gets the Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.d;
        // The API key header is sent only when request.d is not null.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // Each stream is closed on both the success and the failure path; a failure while
                // closing is added as suppressed, so the first exception is the one rethrown.
                GZIPOutputStream compressedStream = new GZIPOutputStream(outputStream);
                try {
                    pe.a1_2 dataEncoder = backend.a;
                    a5.m_2 requestBody = (a5.m_2) request.c;
                    jsonenc.JsonSettings settings = (jsonenc.JsonSettings) dataEncoder.b;
                    jsonenc.JsonEncoder encoder = new jsonenc.JsonEncoder(new BufferedWriter(new OutputStreamWriter(compressedStream)), settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues);
                    encoder.encode(requestBody);
                    // finish and flush come before the gzip stream is closed, so all the JSON is
                    // written before the gzip trailer.
                    encoder.finish();
                    encoder.writer.flush();
                } catch (Throwable th3) {
                    try {
                        compressedStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                compressedStream.close();
            } catch (Throwable th5) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                }
                throw th5;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e2) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new b0.b0_2(500, null, 0L);
        } catch (s9.b_2 | IOException e3) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new b0.b0_2(400, null, 0L);
        }
        // This line runs only after the body is fully sent; an IOException here is outside the try
        // and reaches the caller.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        l8.b_2.d(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        l8.b_2.d(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new b0.b0_2(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            b0.b0_2 response;
            try {
                // The reply is decompressed only when the server labels it gzip; otherwise the raw
                // stream is parsed.
                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    response = new b0.b0_2(responseCode, null, a5.v_2.a(new BufferedReader(new InputStreamReader(responseStream))).a);
                } catch (Throwable th) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        } else {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new b0.b0_2(responseCode, new URL(headerField), 0L);
        }
    }

    @Override
    public final Object c(s.h1_2 key) {
        // The key is ignored; the same target is returned for every key and every kind.
        return this.target;
    }

    @Override
    public final void onStepClick(int step) {
        VerificationActivity verificationActivity = (VerificationActivity) this.target;
        int currentStep = verificationActivity.currentStep;
        // On the last step every click shows the completed message. For example, with 4 steps and
        // currentStep 3, any click gives the toast.
        if (currentStep == verificationActivity.stepView.getStepCount() - 1) {
            Toast.makeText(verificationActivity, "You have already completed all steps.", 0).show();
        } else if (step <= currentStep) {
            verificationActivity.currentStep = step;
            verificationActivity.stepView.goToStep(step, true);
            // currentStep is updated first, because showStep is given the field's new value.
            verificationActivity.showStep(verificationActivity.currentStep);
        } else {
            Toast.makeText(verificationActivity, "You cannot go to this step yet.", 0).show();
        }
    }

    @Override
    public final void handle(com.google.firebase.inject.Provider deferred) {
        switch (this.kind) {
            case 17:
                ((ta.f0_2) this.target).a = deferred.get();
                break;
            default:
                com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider provider = (com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider) this.target;
                // The provider is set before onIdTokenChanged() and before the listener is added to it, all under
                // the provider's lock.
                synchronized (provider) {
                    // The delivered provider is later cast to FirebaseAuth, so the deferred
                    // component must be a FirebaseAuth instance.
                    provider.internalAuthProvider = (com.google.firebase.auth.internal.InternalAuthProvider) deferred.get();
                    provider.onIdTokenChanged();
                    ((FirebaseAuth) provider.internalAuthProvider).addIdTokenListener(provider.idTokenListener);
                }
        }
    }

    public final void f(byte[] bArr) {
        a0.p_2 sender = (a0.p_2) this.target;
        // Wraps the raw bytes in an event marked y4.d_2.DEFAULT and sends it with a new callback;
        // kind plays no part here.
        y4.a_2 event = new y4.a_2(bArr, y4.d_2.DEFAULT, null);
        b5.t_2 callback = new b5.t_2(0);
        sender.k(event, callback);
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        // Each kind hands the completer to its target and returns a label string, which
        // CallbackToFutureAdapter uses as the tag of the future it creates.
        switch (this.kind) {
            case 1:
                s.j_2 control = (s.j_2) this.target;
                control.c.execute(new j0.d_2(25, control, completer));
                return "updateSessionConfigAsync";
            case 4:
                s.e0_2 preCapture = (s.e0_2) this.target;
                preCapture.a.h.c(completer);
                // The flag on b is set only after the completer has been handed to a.h.
                preCapture.b.b = true;
                return "AePreCapture";
            case 5:
                ((s.g0_2) this.target).b.i.c();
                // This future completes with null as soon as c() returns, with no later event
                // needed.
                completer.set(null);
                return "invokePostCaptureFuture";
            case 6:
                ((b0.i0_2) this.target).b(new s.i0_2(completer, 0));
                return "submitStillCapture";
            case 8:
                ((s.l0_2) this.target).a = completer;
                return "waitFor3AResult";
            case 9:
                ((AtomicReference) this.target).set(new f0.j_2(completer, 1));
                return "OnScreenFlashUiApplied";
            case 10:
                s.e1_2 session = (s.e1_2) this.target;
                session.b.execute(new s.p_2(2, session, completer));
                return "triggerAePrecapture";
            case 13:
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Deferred) this.target;
                // The future is completed from the job's completion handler, which receives both
                // the completer and the job.
                job.invokeOnCompletion(new c2.g0_2(1, completer, job));
                return "Deferred.asListenableFuture";
            default:
                s.h listener = (s.h) this.target;
                listener.c = completer;
                // The label embeds the listener's toString, so each future's tag names its own
                // listener.
                return "RequestCompleteListener[" + listener + "]";
        }
    }

    @Override
    public final void onChanged(Object obj) {
        ((s.z_2) this.target).j(obj);
    }

    @Override
    public final boolean test(Object obj) {
        String str = (String) this.target;
        mc.c_2 campaign = (mc.c_2) obj;
        // For ON_FOREGROUND a campaign matches at once when D() is true; if D() is false it still
        // goes on to the condition check below.
        if (str.equals("ON_FOREGROUND") && campaign.D()) {
            return true;
        }
        Iterator it = ((Iterable<ja.i>) campaign.G()).iterator();
        while (it.hasNext()) {
            ja.i condition = (ja.i) it.next();
            // A condition matches when either its B() string or its A().B() equals the wanted name
            // exactly.
            if (condition.B().toString().equals(str) || condition.A().B().equals(str)) {
                com.bumptech.glide.d_2.n();
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 23:
                com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) this.target;
                // getResult on a failed task throws, so a failed query never reaches the
                // QuerySnapshot; the query is rebuilt from its query and firestore parts.
                return new com.google.firebase.firestore.QuerySnapshot(new com.google.firebase.firestore.Query(query.query, query.firestore), (com.google.firebase.firestore.core.ViewSnapshot) task.getResult(), query.firestore);
            default:
                FirebaseFirestore firestore = (FirebaseFirestore) ((com.google.firebase.firestore.Transaction) this.target).firestore;
                // The task's own exception is rethrown unchanged when the lookup fails.
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                List list = (List) task.getResult();
                // A single-document lookup must return exactly one entry; zero or several are
                // reported as a mismatch.
                if (list.size() != 1) {
                    checks.Checks.fail("Mismatch in docs returned from document lookup.");
                    throw null;
                }
                model.StoredDocument document = (model.StoredDocument) list.get(0);
                if (document.isFoundDocument()) {
                    return new com.google.firebase.firestore.DocumentSnapshot(firestore, document.key, document, false, false);
                }
                if (document.isNoDocument()) {
                    // A document confirmed absent still gives a snapshot, with a null document, so
                    // callers can test for existence and not get an error.
                    return new com.google.firebase.firestore.DocumentSnapshot(firestore, document.key, null, false, false);
                }
                checks.Checks.fail("BatchGetDocumentsRequest returned unexpected document type: " + model.StoredDocument.class.getCanonicalName());
                throw null;
        }
    }

    public CompositeCallback(Object obj, int i) {
        // Takes the target first and the kind second, the reverse of the three-argument
        // constructor.
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        xb.g_2 result = (xb.g_2) this.target;
        xb.f_2 value = (xb.f_2) obj;
        // The incoming value is ignored; the result is always a completed task holding the target.
        return Tasks.forResult(result);
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 7:
                s.j0_2 pipeline = (s.j0_2) this.target;
                Boolean bool = (Boolean) obj;
                // A false or null flag returns the ready-made future e0.l_2.c without registering
                // any listener.
                if (!Boolean.TRUE.equals(bool)) {

                    return e0.l_2.c;
                }
                long timeoutNanos = pipeline.g;
                ScheduledExecutorService executor = pipeline.c;
                s.j_2 control = pipeline.d;
                q9.c_2 checker = new q9.c_2(7);
                // The pipeline's g is in nanoseconds; for example, 1000000000 ns becomes 1000 ms
                // for the timeout passed below.
                long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
                s.l0_2 resultListener = new s.l0_2(checker);
                control.j(resultListener);
                s.p_2 removal = new s.p_2(1, control, resultListener);
                d0.h controlExecutor = control.c;
                com.google.common.util.concurrent.ListenableFuture future = resultListener.b;
                // The result listener is removed on the control's executor as soon as its future
                // finishes, so it is not left registered after a result or a timeout.
                future.addListener(removal, controlExecutor);
                return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new b9.a_2(future, executor, timeoutMillis, 1));
            default:
                ArrayList arrayList = (ArrayList) this.target;
                List list = (List) obj;
                Objects.toString(list);
                jd.a_2.v(3, "SyncCaptureSessionBase");

                // An empty list fails with IllegalArgumentException. A null entry fails using the
                // arrayList element at the first null's index, so arrayList must be at least that
                // long; for [s0, null, s2] that is arrayList.get(1). Otherwise the list is passed
                // on.
                return list.isEmpty() ? new e0.l_2(new IllegalArgumentException("Unable to open capture session without surfaces"), 1) : !list.contains(null) ? e0.j_2.c(list) : new e0.l_2(new b0.q0_2((b0.r0_2) arrayList.get(list.indexOf(null)), "Surface closed"), 1);
        }
    }
}
