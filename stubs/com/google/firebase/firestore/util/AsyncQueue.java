// Stands in for Firestore's util.AsyncQueue, the worker queue a network client runs on (the in-process store
// runs its work on the main thread instead).
package com.google.firebase.firestore.util;

public final class AsyncQueue {
}
