// Stand-in for com.google.firebase:firebase-firestore, which no registry here serves: an in-memory store whose
// snapshot listeners see what is written.
package com.google.firebase.firestore;

/** Receives snapshots, or the error that stopped them. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
