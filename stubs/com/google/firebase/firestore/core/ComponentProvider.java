// Stands in for Firestore's core.ComponentProvider: builds a client's local store, sync engine and remote store.
package com.google.firebase.firestore.core;

public class ComponentProvider {
}
