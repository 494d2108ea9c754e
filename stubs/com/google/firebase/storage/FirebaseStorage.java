// Stands in for Firebase Storage (com.google.firebase.storage.FirebaseStorage): objects are files under a local
// folder, System property olink.storageDir (default: olink-storage in the temp dir).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        File root = new File(System.getProperty("olink.storageDir",
                new File(System.getProperty("java.io.tmpdir"), "olink-storage").getPath()));
        // A changed olink.storageDir property gives a new instance, where the real getInstance
        // keeps one per app and bucket.
        if (instance == null || !instance.root.equals(root)) {
            instance = new FirebaseStorage(root);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
