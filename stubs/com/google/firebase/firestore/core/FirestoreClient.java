// Stands in for Firestore's core.FirestoreClient: one client of a database with its credentials and components.
package com.google.firebase.firestore.core;

import android.content.Context;

import com.google.firebase.firestore.util.AsyncQueue;

public final class FirestoreClient {
    public final Context context;
    public final DatabaseInfo databaseInfo;
    public final Object authProvider;
    public final Object appCheckProvider;
    public final AsyncQueue asyncQueue;
    public final Object metadataProvider;
    public final ComponentProvider componentProvider;

    public FirestoreClient(Context context, DatabaseInfo databaseInfo, Object authProvider, Object appCheckProvider,
            AsyncQueue asyncQueue, Object metadataProvider, ComponentProvider componentProvider) {
        // The constructor only stores its arguments, unlike Firestore's client, which also starts
        // initializing its components on the async queue.
        this.context = context;
        this.databaseInfo = databaseInfo;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        this.asyncQueue = asyncQueue;
        this.metadataProvider = metadataProvider;
        this.componentProvider = componentProvider;
    }
}
