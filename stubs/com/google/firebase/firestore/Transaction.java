// Stands in for com.google.firebase.firestore.Transaction: reads see the store as it is, writes are kept
// and applied together when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import view.ParsedUpdate;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    public final FirebaseFirestore firestore;
    final ArrayList<Callable<Void>> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        // Unlike Firestore, which fails a transaction that reads after writing, this stub allows
        // such reads, and they do not see the transaction's own queued writes.
        return documentRef.snapshot();
    }

    // Update with data already parsed by the user-data reader (firestore.userDataReader).
    public Transaction update(DocumentReference documentRef, ParsedUpdate update) {
        writes.add(() -> firestore.applyUpdate(documentRef.key, update));
        return this;
    }
}
