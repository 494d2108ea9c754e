// Stands in for com.google.firebase.firestore.CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

import app.model.ResourceName;
import app.sync.QuerySpec;
import model.DocumentKey;

public class CollectionReference extends Query {
    private static final String AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(ResourceName path, FirebaseFirestore firestore) {
        super(new QuerySpec(path), firestore);
    }

    public String getId() {
        return query.path.getLastSegment();
    }

    public DocumentReference document(String documentPath) {
        // No null or segment-count check here; Firestore throws for a null path or one that does
        // not name a document.
        return new DocumentReference(new DocumentKey(query.path.append(documentPath)), firestore);
    }

    // A new document with a random 20-character id.
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        }
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        return reference.set(data).continueWith(task -> {
            task.getResult();
            return reference;
        });
    }
}
