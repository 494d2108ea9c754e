// Stands in for com.google.firebase.firestore.FirebaseFirestore: an in-process document store. Documents are kept
// as parsed values (the first commit's user-data reader, TaggedAdapter, parses every write); tasks complete on the
// main thread. On first use it loads the operators' documents from the seed file (System property olink.seed,
// default stubs/seed.json); "{{CARD_API}}" in its strings becomes System property olink.cardApi, and the card API
// stub server is started when that is unset.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import app.listeners.TaggedAdapter;
import app.model.ResourceName;
import app.util.MultiAdapter;
import model.DatabaseCoordinates;
import model.DocumentKey;
import model.FieldPathKey;
import model.ObjectValueBuilder;
import mutation.FieldTransformEntry;
import mutation.ServerTimeTransform;
import parsing.Accumulator;
import view.ParsedUpdate;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final DatabaseCoordinates databaseId = new DatabaseCoordinates("olinkwallet", "(default)");
    public final String persistenceKey = "[DEFAULT]";
    // What a network client of this instance would be built from (CompositeCallback's client factory); the
    // in-process store needs no client.
    public android.content.Context context;
    public final com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider authProvider =
            new com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider();
    public Object appCheckProvider;
    public Object metadataProvider;
    public final Object settings = new Object();
    public final Object clientProvider = new Object();
    public final com.google.firebase.firestore.util.Function<Object, com.google.firebase.firestore.core.ComponentProvider>
            componentProviderFactory = settings -> new com.google.firebase.firestore.core.ComponentProvider();
    // The user-data reader: turns maps and app objects into stored values.
    public final TaggedAdapter userDataReader = new TaggedAdapter(databaseId, 29);
    // The value writer: turns stored values back into Java objects.
    final MultiAdapter userDataWriter = new MultiAdapter(this);

    final TreeMap<DocumentKey, ObjectValueBuilder> documents = new TreeMap<>();
    // Snapshot listeners; each one re-reads its data after every write.
    final ArrayList<Runnable> watchers = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed();
        }
        return instance;
    }

    /** Drops every document and listener; the next getInstance() loads the seed again. For tests. */
    public static synchronized void reset() {
        instance = null;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(ResourceName.parse(collectionPath), this);
    }

    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // The function runs once, on the main thread, in this stub, unlike Firestore, which runs
        // it on a background thread and retries it when the documents it read change.
        return onMain(() -> {
            Transaction transaction = new Transaction(this);
            TResult result = updateFunction.apply(transaction);
            TreeMap<DocumentKey, ObjectValueBuilder> before = new TreeMap<>(documents);
            try {
                for (Callable<Void> write : transaction.writes) {
                    write.call();
                }
            } catch (Exception e) {
                documents.clear();
                documents.putAll(before);
                throw e;
            }
            changed();
            return result;
        });
    }

    // Runs work on the main thread after the caller returns and completes the task with its outcome.
    static <T> Task<T> onMain(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    void changed() {
        for (Runnable watcher : new ArrayList<>(watchers)) {
            watcher.run();
        }
    }

    ListenerRegistration watch(Runnable watcher) {
        watchers.add(watcher);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (watchers.contains(watcher)) {
                watcher.run();
            }
        });
        return () -> watchers.remove(watcher);
    }

    Object decode(firestoreproto.ValueProto value) {
        return value == null ? null : userDataWriter.decodeValue(value);
    }

    // set() with or without merge, through the user-data reader.
    Void applySet(DocumentKey key, Object data, SetOptions options) {
        Accumulator accumulator = new Accumulator(options.merge ? 2 : 1, 12);
        ObjectValueBuilder parsed = userDataReader.parseSetData(data, accumulator.rootContext());
        ObjectValueBuilder target;
        if (options.merge) {
            target = documents.containsKey(key) ? documents.get(key).copy() : new ObjectValueBuilder();
            applyMask(target, parsed, accumulator.fieldMask);
        } else {
            target = parsed;
        }
        applyTransforms(target, accumulator.transforms);
        documents.put(key, target);
        return null;
    }

    // update() with data parsed by the user-data reader; the document must exist.
    Void applyUpdate(DocumentKey key, ParsedUpdate update) throws FirebaseFirestoreException {
        if (!documents.containsKey(key)) {
            throw new FirebaseFirestoreException("No document to update: " + key.path, FirebaseFirestoreException.Code.NOT_FOUND);
        }
        ObjectValueBuilder target = documents.get(key).copy();
        applyMask(target, update.data, update.fieldMask.mask);
        applyTransforms(target, update.fieldTransforms);
        documents.put(key, target);
        return null;
    }

    private static void applyMask(ObjectValueBuilder target, ObjectValueBuilder data, Iterable<FieldPathKey> mask) {
        for (FieldPathKey path : mask) {
            firestoreproto.ValueProto value = data.get(path);
            if (value == null) {
                target.delete(path);
            } else {
                target.set(path, value);
            }
        }
    }

    private static void applyTransforms(ObjectValueBuilder target, Iterable<FieldTransformEntry> transforms) {
        for (FieldTransformEntry transform : transforms) {
            // Only server timestamps are supported here: any other transform fails this assertion,
            // while Firestore also applies increments and array unions and removals.
            checks.Checks.hardAssert(transform.operation instanceof ServerTimeTransform, "Unsupported transform %s", transform.operation);
            // The timestamp is taken from the local clock at write time in this stub, unlike
            // Firestore, which stamps the backend's commit time.
            target.set(transform.fieldPath, TaggedAdapter.toTimestampProto(new com.google.firebase.Timestamp(new Date())));
        }
    }

    private void loadSeed() {
        File file = new File(System.getProperty("olink.seed", "stubs/seed.json"));
        if (!file.exists()) {
            return;
        }
        if (System.getProperty("olink.cardApi") == null) {
            olink.stub.CardApiServer.start();
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("{{CARD_API}}", System.getProperty("olink.cardApi"));
            JSONObject seed = new JSONObject(text);
            for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String path = it.next();
                applySet(new DocumentKey(ResourceName.parse(path)), plain(seed.get(path)), SetOptions.OVERWRITE);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad seed file " + file, e);
        }
    }

    private static Object plain(Object json) throws org.json.JSONException {
        if (json instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) json).keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
